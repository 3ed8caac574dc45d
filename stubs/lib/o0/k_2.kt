// Adapter for the minified o0.k_2: androidx.compose.ui.graphics.vector.PathNode.LineTo; wraps the real node.
package o0

import androidx.compose.ui.graphics.vector.PathNode

class k_2(x: Float, y: Float) {
    val node = PathNode.LineTo(x, y)
}
