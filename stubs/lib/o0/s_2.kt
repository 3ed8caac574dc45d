// Adapter for the minified o0.s_2: androidx.compose.ui.graphics.vector.PathNode.VerticalTo; wraps the real node.
package o0

import androidx.compose.ui.graphics.vector.PathNode

class s_2(y: Float) {
    val node = PathNode.VerticalTo(y)
}
