/*
 * Lays out one tier's plan card: a name and price row, feature bullets, and a full-width buy
 * button. All state is owned by the caller; yearlyState picks the price period, and the other
 * three decide whether the button is enabled. A tap hands the offer and activity to PlayStore.buy.
 */
package com.belsario.app

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class PlanCardContent(
    private val tier: String,
    private val offer: PlanOffer?,
    private val activity: MainActivity,
    private val yearlyState: MutableState<Boolean>,
    private val currentState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
    private val sourceState: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Unknown tiers show the raw tier string; weight(1f) pushes the price to the
                // right.
                Text(
                    PlayStore.NAMES[tier] ?: tier,
                    color = FG, fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f),
                )
                // The price shows only with an offer; the period word follows yearlyState.
                if (offer != null) {
                    Text(
                        "${offer.price} / ${if (yearlyState.value) "year" else "month"}",
                        color = FG,
                    )
                }
            }
            // A tier missing from FEATURES shows no bullets.
            for (line in PlayStore.FEATURES[tier] ?: emptyList()) {
                Text("•  $line", fontSize = 13.sp, color = MUTED)
            }
            Spacer(Modifier.height(8.dp))
            // currentState holds the plan as tier_period, e.g. tier pro with period year matches
            // pro_year.
            val mine = offer != null && currentState.value == "${offer.tier}_${offer.period}"
            // Any one of these disables the button: no offer, busyState set, the offer is the
            // current plan, or sourceState is web.
            val openedOnWeb = offer == null || busyState.value || mine || sourceState.value == "web"
            Button(
                onClick = { buyOffer(offer, activity) },
                enabled = !openedOnWeb,
                modifier = Modifier.fillMaxWidth().testTag("buy_$tier"),
            ) {
                PlanButtonLabel(offer, mine, tier)(this)
            }
        }
    }

    companion object {
        private fun buyOffer(
            offer: PlanOffer?,
            activity: MainActivity,
        ) {
            // With no offer a tap does nothing; the button is disabled then too.
            if (offer != null) PlayStore.buy(activity, offer)
        }
    }
}
