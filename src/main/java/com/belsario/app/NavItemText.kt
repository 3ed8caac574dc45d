/*
 * Renders a nav item's label as small single-line text.
 */
package com.belsario.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class NavItemText(
    private val label: String,
) {
    @Composable
    operator fun invoke() {
        // Longer labels are cut at one line.
        Text(label, fontSize = 11.sp, maxLines = 1)
    }
}
