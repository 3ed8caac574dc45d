// Adapter for the minified o0.p_2: androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo; wraps the real node.
package o0

import androidx.compose.ui.graphics.vector.PathNode

class p_2(dx: Float, dy: Float) {
    val node = PathNode.RelativeLineTo(dx, dy)
}
