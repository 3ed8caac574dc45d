// Adapter for the minified o0.h_2: androidx.compose.ui.graphics.vector.PathNode.Close (b is the real object).
package o0

import androidx.compose.ui.graphics.vector.PathNode

object h_2 {
    @JvmField val b: PathNode = PathNode.Close
}
