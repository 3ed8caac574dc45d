/*
 * Builds a nav item's icon inside a BadgedBox: NavBadge fills the badge slot from the count, and
 * NavItemLabel draws the icon.
 */
package com.belsario.app

import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal class NavItemContent(
    private val badge: Int,
    private val icon: ImageVector,
    private val label: String,
) {
    @Composable
    operator fun invoke() {
        BadgedBox(
            badge = { NavBadge(badge)(this) },
        ) {
            NavItemLabel(icon, label)(this)
        }
    }
}
