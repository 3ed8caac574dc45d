// Adapter for the minified o0.j_2: androidx.compose.ui.graphics.vector.PathNode.HorizontalTo; wraps the real node.
package o0

import androidx.compose.ui.graphics.vector.PathNode

class j_2(x: Float) {
    val node = PathNode.HorizontalTo(x)
}
