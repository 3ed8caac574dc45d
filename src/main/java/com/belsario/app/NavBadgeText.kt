/*
 * Formats the count text that NavBadge places inside its Badge.
 */
package com.belsario.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A nav tab's badge count, capped at 99+. */
internal class NavBadgeText(
    private val badge: Int,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Example: 100 shows 99+, 99 shows 99.
        Text(if (badge > 99) "99+" else badge.toString())
    }
}
