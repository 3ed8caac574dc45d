// Adapter for the minified i0.u_2: androidx.compose.ui.graphics.Color constants as packed longs (b = Black, f = Transparent).
package i0

import androidx.compose.ui.graphics.Color

object u_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val f: Long = Color.Transparent.value.toLong()
}
