// Adapter for the minified i0.P_2: androidx.compose.ui.graphics.SolidColor as Java builds it (from a packed colour); wraps the real brush.
package i0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class P_2(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}
