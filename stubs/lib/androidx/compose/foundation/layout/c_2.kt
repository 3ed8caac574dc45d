// Adapter for the minified androidx.compose.foundation.layout.c_2: SizeKt (fill, height, size, width; Int or Float dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    /** FillWholeMaxWidth. */
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    /** FillWholeMaxSize. */
    @JvmField val b: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun c(m: Modifier, height: Float): Modifier = m.height(height.dp)
    @JvmStatic fun h(m: Modifier, size: Float): Modifier = m.size(size.dp)
    @JvmStatic fun h(m: Modifier, size: Int): Modifier = m.size(size.dp)
    @JvmStatic fun l(width: Float): Modifier = Modifier.width(width.dp)
}
