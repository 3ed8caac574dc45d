// Adapter for the minified i0.J: androidx.compose.ui.graphics.RectangleShapeKt (a = RectangleShape).
package i0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object J {
    @JvmField val a: Shape = RectangleShape
}
