// Adapter for the minified androidx.compose.foundation.layout.b_2: PaddingKt (padding overloads; Int or Float dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic fun e(m: Modifier, values: PaddingValues): Modifier = m.padding(values)
    @JvmStatic fun f(m: Modifier, all: Float): Modifier = m.padding(all.dp)
    @JvmStatic fun f(m: Modifier, all: Int): Modifier = m.padding(all.dp)
    @JvmStatic fun g(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal.dp, vertical.dp)
    /** padding(horizontal, vertical) with the arguments whose mask bit is set left at their default (0.dp). */
    @JvmStatic fun h(m: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        m.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp)
    @JvmStatic fun h(m: Modifier, horizontal: Float, vertical: Int, mask: Int): Modifier = h(m, horizontal, vertical.toFloat(), mask)
    @JvmStatic fun i(m: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = m.padding(start.dp, top.dp, end.dp, bottom.dp)
    /** padding(start, top, end) with masked arguments (and bottom, always) left at their default (0.dp). */
    @JvmStatic fun j(m: Modifier, start: Float, top: Float, end: Float, mask: Int): Modifier = m.padding(
        start = if (mask and 1 != 0) 0.dp else start.dp,
        top = if (mask and 2 != 0) 0.dp else top.dp,
        end = if (mask and 4 != 0) 0.dp else end.dp,
    )
    @JvmStatic fun j(m: Modifier, start: Float, top: Int, end: Int, mask: Int): Modifier = j(m, start, top.toFloat(), end.toFloat(), mask)
}
