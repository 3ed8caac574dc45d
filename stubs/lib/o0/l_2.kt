// Adapter for the minified o0.l_2: androidx.compose.ui.graphics.vector.PathNode.MoveTo; wraps the real node.
package o0

import androidx.compose.ui.graphics.vector.PathNode

class l_2(x: Float, y: Float) {
    val node = PathNode.MoveTo(x, y)
}
