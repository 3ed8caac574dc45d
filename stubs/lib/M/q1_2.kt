// Adapter for the minified M.q1_2: androidx.compose.material3.Shapes (b = small); wraps the real Shapes.
package M

import androidx.compose.material3.Shapes

class q1_2(val shapes: Shapes) {
    val b get() = shapes.small
}
