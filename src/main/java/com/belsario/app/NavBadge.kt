package com.belsario.app

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

/** A nav item's badge, shown only for a positive count. */
internal class NavBadge(
    private val badge: Int,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // A zero or negative count draws no Badge at all, not an empty one.
        if (badge > 0) Badge { NavBadgeText(badge)(this) }
    }
}
