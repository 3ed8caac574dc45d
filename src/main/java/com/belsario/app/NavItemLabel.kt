/*
 * Draws a nav item's icon within its BadgedBox.
 */
package com.belsario.app

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal class NavItemLabel(
    private val icon: ImageVector,
    private val label: String,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // label is only the icon's content description; no visible text is drawn.
        Icon(icon, label)
    }
}
