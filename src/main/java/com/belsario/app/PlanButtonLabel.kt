/*
 * Chooses the plan card's buy-button text: unavailable with no offer, current when mine, otherwise
 * a purchase prompt.
 */
package com.belsario.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class PlanButtonLabel(
    private val offer: PlanOffer?,
    private val mine: Boolean,
    private val tier: String,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            when {
                // A missing offer is checked before mine, so it takes precedence.
                offer == null -> "Not available yet"
                mine -> "Your plan"
                else -> "Choose ${PlayStore.NAMES[tier] ?: tier}"
            }
        )
    }
}
