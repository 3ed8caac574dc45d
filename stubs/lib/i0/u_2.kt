// Adapter for the minified i0.u_2: androidx.compose.ui.graphics.Color.Black as a packed long, for Java.
package i0

import androidx.compose.ui.graphics.Color

object u_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
}
