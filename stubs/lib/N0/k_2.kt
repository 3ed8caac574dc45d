// Adapter for the minified N0.k_2: androidx.compose.ui.text.font.FontWeight constants (j = Bold, h = Medium).
package N0

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    @JvmField val j = FontWeight.Bold
    @JvmField val h = FontWeight.Medium
}
