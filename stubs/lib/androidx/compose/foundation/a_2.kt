// Adapter for the minified androidx.compose.foundation.a_2: BackgroundKt.background and ClickableKt.clickable.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun a(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)
    fun a(m: Modifier, color: Color, shape: Shape): Modifier = m.background(color, shape)
    /** clickable(enabled, onClick = onClick); the label/role slot is always null (default). */
    @JvmStatic fun d(m: Modifier, enabled: Boolean, label: Nothing?, onClick: Function0<Unit>, mask: Int): Modifier =
        m.clickable(enabled = if (mask and 1 != 0) true else enabled, onClick = onClick)
}
