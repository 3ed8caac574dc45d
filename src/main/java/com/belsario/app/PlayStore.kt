/*
 * Sells subscriptions through Play Billing and exposes Compose state that screens observe. load
 * fetches the server config, then asks Play for the product details and builds one PlanOffer per
 * tier and base plan. buy checks the config and the owned purchases before opening Play's payment
 * sheet. Results come back through onPurchasesUpdated, which sends each purchased token to verify;
 * verify posts it to the server and refreshes the config. Everything runs in one main-thread
 * scope, network calls switch to IO, and a connected client is needed before any Play query.
 */
package com.belsario.app

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * In-app subscriptions through Google Play Billing: loads the plans, starts the
 * purchase and hands Google's purchase token to the server, which switches the plan on.
 */
object PlayStore : PurchasesUpdatedListener {
    /**
     * Log tag for the product-query warning in load.
     */
    private const val TAG = "PlayStore"

    /**
     * Play product IDs, queried together in load; their order is the order of the offers shown.
     */
    val TIERS = listOf("premium", "ultimate", "super")
    /**
     * Display names; load falls back to the raw tier ID when a tier has no entry here.
     */
    val NAMES = mapOf("premium" to "Premium", "ultimate" to "Ultimate", "super" to "Super Ultimate")
    // What each tier includes.
    val FEATURES = mapOf(
        "premium" to listOf("500 price + 500 indicator alerts", "Webhook and Telegram alerts",
            "8 charts per layout, 25 indicators per chart", "50 AI credits a month"),
        "ultimate" to listOf("5,000 price + 5,000 indicator alerts",
            "ai.ask() in Pine and Connect Claude", "16 charts per layout, 50 indicators per chart",
            "200 AI credits a month"),
        "super" to listOf("Everything in Ultimate",
            "1,000 AI credits a month for heavy AI use"),
    )

    /**
     * Built once by client() and shared; onPurchasesUpdated checks it before restoreAll, which
     * never builds one.
     */
    private var client: BillingClient? = null
    /**
     * Last result of serverConfig, null after a failed fetch, so buy fetches again in that case.
     */
    private var config: JSONObject? = null
    /**
     * Null while load runs, empty when nothing can be bought, otherwise the offers to show.
     */
    val offers = mutableStateOf<List<PlanOffer>?>(null)
    /**
     * Message for the user; an empty string shows nothing.
     */
    val status = mutableStateOf("")
    /**
     * True while at least one verify call is waiting on the server, driven by the verifying
     * counter.
     */
    val busy = mutableStateOf(false)
    // Where the current plan was bought, as the server reports it ("web" for the website).
    val source = mutableStateOf("")
    // The paid plan as "tier_period", empty once paid_until has passed.
    val currentPlan = mutableStateOf("")
    // Bumped after a verified purchase so open screens reload the plan.
    val planChanged = mutableStateOf(0)
    /**
     * Main dispatcher so the state writes happen on the main thread; SupervisorJob keeps one
     * failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var verifying = 0   // purchases being verified right now; busy stays on while any are

    /**
     * Uses the application context so the shared client does not keep an activity alive.
     */
    private fun client(context: Context): BillingClient = client ?: run {
        val built = BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .enableAutoServiceReconnection()
            .build()
        client = built
        built
    }

    /** Only one connection attempt at a time. */
    private val connecting = Mutex()

    /**
     * A second caller waits on the mutex, then sees CONNECTED and returns true without starting
     * another connection.
     */
    private suspend fun connect(context: Context): Boolean = connecting.withLock {
        val c = client(context)
        if (c.connectionState == BillingClient.ConnectionState.CONNECTED) return@withLock true
        // The isActive checks stop a second resume, which would throw, if both callbacks fire or
        // the coroutine was cancelled.
        suspendCancellableCoroutine { k ->
            c.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(r: BillingResult) { if (k.isActive) k.resume(r.responseCode == BillingClient.BillingResponseCode.OK) }
                override fun onBillingServiceDisconnected() { if (k.isActive) k.resume(false) }
            })
        }
    }

    /**
     * Expects a connected client; the response code is ignored and only PURCHASED entries are
     * kept, so pending ones never reach verify.
     */
    private suspend fun ownedPurchases(context: Context): List<Purchase> = suspendCancellableCoroutine { k ->
        client(context).queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { _, list -> if (k.isActive) k.resume(list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }) }
    }

    /** Sends the owned subscriptions to the server again; without [full], only
     *  the ones Google has not marked acknowledged yet. */
    fun restore(ctx: Context, full: Boolean = true): Job = scope.launch {
        // Signed-out users skip both the Play connection and the server calls.
        if (!Session.signedIn) return@launch
        if (!connect(ctx)) return@launch
        for (p in ownedPurchases(ctx)) {
            // Example: with two owned subscriptions, one already acknowledged, restore(ctx, false)
            // verifies only the other. The calls run one after another.
            if (!full && p.isAcknowledged) continue
            verify(p)
        }
    }

    /**
     * Any network or JSON error becomes null, and that null still overwrites the cached config.
     */
    private suspend fun serverConfig(): JSONObject? {
        val cfg = withContext(Dispatchers.IO) {
            runCatching { JSONObject(Api.get("/api/play/config")) }.getOrNull()
        }
        config = cfg
        if (cfg != null) {
            // Compares against the server's own clock, not the phone's. Example: paid_until 100
            // and now 100 gives false, so the plan is cleared; both missing gives 0 > 0, also
            // false.
            val paid = cfg.optLong("paid_until") > cfg.optLong("now")
            source.value = cfg.optString("source")
            currentPlan.value = if (paid) cfg.optString("plan") else ""
        }
        return cfg
    }

    /** Hands the purchase token to the server, which checks it with Google and switches the plan on. */
    private suspend fun verify(purchase: Purchase) {
        // Counted before the request, so with two purchases verifying at once the first to finish
        // leaves verifying at 1 and busy still true.
        verifying++; busy.value = true
        val res = withContext(Dispatchers.IO) {
            runCatching {
                JSONObject(Api.post("/api/play/verify", JSONObject()
                    .put("token", purchase.purchaseToken)))
            }
        }
        // Decremented before the reply is handled, so busy clears even while serverConfig below is
        // still running.
        verifying--; busy.value = verifying > 0
        res.onSuccess { reply ->
            if (reply.optBoolean("ok")) {
                status.value = "Your plan is active on the app and the website."
                planChanged.value++
                serverConfig()
            } else {
                status.value = "Google Play has not confirmed this payment yet. It is checked again when you reopen the app."
            }
        }.onFailure { e ->
            status.value = e.message.orEmpty().ifEmpty {
                "Could not reach Plotwise. Your payment is kept and checked again when you reopen the app."
            }
        }
    }

    /** Buys the offer for the signed-in account; an existing subscription of
     *  this account is switched over to it. */
    fun buy(activity: Activity, offer: PlanOffer): Job = scope.launch {
        // Reuses the cached config and fetches at most once; an empty account ID means the fetch
        // failed or the server gave none.
        val accountId = (config ?: serverConfig())?.optString("account_id").orEmpty()
        if (accountId.isEmpty()) {
            status.value = "Sign in again, then try once more."
            return@launch
        }
        if (!connect(activity)) {
            status.value = "Sign in again, then try once more."
            return@launch
        }
        // A plan bought on the website blocks any purchase here.
        if (source.value == "web") {
            status.value = "Your current plan is still running. You can change it here after it ends."
            return@launch
        }
        val offeredPlan = "${offer.tier}_${offer.period}"
        // Only an exact tier and period match stops here. Example: currentPlan "premium_monthly"
        // and a yearly premium offer give "premium_yearly", so the flow continues as a switch.
        if (currentPlan.value == offeredPlan) {
            status.value = "You already have this plan."
            return@launch
        }
        val owned = ownedPurchases(activity)
        // A subscription on this Google account that was bought for another login blocks the purchase.
        val mine = owned.firstOrNull { it.accountIdentifiers?.obfuscatedAccountId == accountId }
        // No owned subscriptions means a fresh purchase; owned ones that all carry another account
        // ID block it.
        if (mine == null && owned.isNotEmpty()) {
            status.value = "This Google account already pays for a Plotwise plan on another Plotwise login. Sign in with that login, or use another Google account."
            return@launch
        }

        val params = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(offer.details)
                .setOfferToken(offer.offerToken)
                .build()
        )
        // Only a subscription of this account is replaced, with time proration, using its old
        // token.
        val upgrade = mine?.let {
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(it.purchaseToken)
                .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                .build()
        }
        val c = client(activity)
        val billingParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(params)
            // Lets the server match the purchase to the account.
            .setObfuscatedAccountId(accountId)
            .run { upgrade?.let { setSubscriptionUpdateParams(it) } ?: this }
            .build()
        // This only opens the payment sheet; the outcome arrives later in onPurchasesUpdated.
        val r = c.launchBillingFlow(activity, billingParams)
        if (r.responseCode != BillingClient.BillingResponseCode.OK)
            status.value = "Google Play could not open the payment (${r.responseCode})."
    }

    override fun onPurchasesUpdated(r: BillingResult, list: List<Purchase>?) {
        when (r.responseCode) {
            BillingClient.BillingResponseCode.OK -> (list ?: emptyList()).forEach { p ->
                when (p.purchaseState) {
                    // Each purchase gets its own coroutine, so several verify calls can overlap;
                    // the verifying counter covers that.
                    Purchase.PurchaseState.PURCHASED -> scope.launch { verify(p) }
                    Purchase.PurchaseState.PENDING ->
                        status.value = "Payment pending. Your plan starts once Google confirms it."
                    else -> Unit
                }
            }
            // A cancel clears any earlier message instead of showing an error.
            BillingClient.BillingResponseCode.USER_CANCELED -> status.value = ""
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                status.value = "You already have this plan."
                // Send the owned purchases to the server in case it missed them.
                if (client != null) restoreAll()
            }
            else -> status.value = "The payment did not go through (${r.responseCode})."
        }
    }

    /** Verifies every owned subscription again. */
    private fun restoreAll(): Job = scope.launch {
        // Does nothing without an existing client, and does not connect one.
        client?.let { c ->
            suspendCancellableCoroutine<Unit> { k ->
                c.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                ) { _, list ->
                    list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        .forEach { scope.launch { verify(it) } }
                    // Resumes once the verify coroutines are launched, without waiting for them to
                    // finish.
                    if (k.isActive) k.resume(Unit)
                }
            }
        }
    }

    /** Loads the plans on sale: the server decides whether buying in the app is on,
     *  Google supplies the products and prices. */
    fun load(ctx: Context): Job = scope.launch {
        // Null first so the screen shows loading instead of the previous offers.
        offers.value = null
        status.value = ""
        val cfg = serverConfig()
        if (cfg == null) {
            offers.value = emptyList()
            // A null config is reported differently depending on whether there is a session.
            status.value = if (Session.signedIn)
                "Could not load the plans. Check your connection and try again."
            else "Sign in to see the plans."
            return@launch
        }
        // A missing "on" flag counts as off.
        if (!cfg.optBoolean("on")) {
            offers.value = emptyList()
            status.value = "Plans can't be bought in the app yet."
            return@launch
        }
        if (!connect(ctx)) {
            offers.value = emptyList()
            status.value = "Google Play is not available on this phone."
            return@launch
        }
        val query = QueryProductDetailsParams.newBuilder().setProductList(TIERS.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS).build()
        }).build()
        // A failed query is only logged; the returned list is still used, and tiers missing from
        // it are skipped below.
        val details = suspendCancellableCoroutine<List<ProductDetails>> { k ->
            client(ctx).queryProductDetailsAsync(query) { r, res ->
                if (r.responseCode != BillingClient.BillingResponseCode.OK) Log.w(TAG, "products: ${r.responseCode} ${r.debugMessage}")
                if (k.isActive) k.resume(res.productDetailsList)
            }
        }
        // One offer per tier and period: the base plan itself, not its special offers.
        val list = mutableListOf<PlanOffer>()
        for (tier in TIERS) {
            val d = details.find { it.productId == tier } ?: continue
            for (period in listOf("monthly", "yearly")) {
                // offerId == null picks the base plan itself; promotional offers on the same base
                // plan are passed over.
                val pricing = d.subscriptionOfferDetails?.firstOrNull {
                    it.basePlanId == period && it.offerId == null
                } ?: continue
                // The first pricing phase supplies the shown price; a plan without phases is left
                // out.
                val price = pricing.pricingPhases.pricingPhaseList.firstOrNull()?.formattedPrice ?: continue
                list += PlanOffer(tier, period, NAMES[tier] ?: tier, price, d, pricing.offerToken)
            }
        }
        offers.value = list
        // Also covers the case where Play returned no usable products.
        if (list.isEmpty()) status.value = "Plans can't be bought in the app yet."
    }

    /** Google Play's subscription page for this app, opened at one product when it's given. */
    fun manageUrl(sku: String?): String =
        "https://play.google.com/store/account/subscriptions?package=" +
            "com.belsario.app".removeSuffix(".debug") +
            (if (!sku.isNullOrEmpty()) "&sku=$sku" else "")
}
