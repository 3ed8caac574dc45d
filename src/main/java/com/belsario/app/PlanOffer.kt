package com.belsario.app

import com.android.billingclient.api.ProductDetails

/** A plan on sale in Google Play: tier, "monthly" or "yearly", its name and price, and what buys it. */
data class PlanOffer(
    val tier: String, val period: String, val name: String, val price: String,
    val details: ProductDetails, val offerToken: String,
)
