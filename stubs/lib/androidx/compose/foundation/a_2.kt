// Adapter for the minified androidx.compose.foundation.a_2: BackgroundKt.background and ClickableKt.clickable.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun a(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)
    fun a(m: Modifier, color: Color, shape: Shape): Modifier = m.background(color, shape)
    /** The colour slot also gets `if (..) <Long field> else <Color val>`, typed Any. */
    fun a(m: Modifier, color: Any, shape: Shape): Modifier = if (color is Color) a(m, color, shape) else a(m, color as Long, shape)
    /** clickable(onClick = onClick): enabled (mask bit 1) and the dropped label/role are defaulted. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(m: Modifier, enabled: Boolean, label: Nothing?, onClick: Function0<*>, mask: Int): Modifier =
        m.clickable(enabled = if (mask and 1 != 0) true else enabled, onClick = onClick as () -> Unit)
}
