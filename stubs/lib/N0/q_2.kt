// Adapter for the minified N0.q_2: androidx.compose.ui.text.font.FontFamily constants (c = Monospace).
package N0

import androidx.compose.ui.text.font.FontFamily

object q_2 {
    @JvmField val c: FontFamily = FontFamily.Monospace
}
