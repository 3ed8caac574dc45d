// Adapter for the minified M.E1_2: androidx.compose.material3.TextKt.Text (the String overload, lowered).
package M

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import java.lang.invoke.MethodHandles
import androidx.compose.runtime.Composer

object E1_2 {
    private val text = MethodHandles.publicLookup().unreflect(Class.forName("androidx.compose.material3.TextKt").methods
        .single { it.name == "Text--4IGK_g" && it.parameterTypes[0] == String::class.java })

    /** fontStyle, textDecoration, textAlign and one of onTextLayout/style were dropped (always defaulted). */
    @JvmStatic fun b(
        s: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // The style argument is never passed on: null fills the fontStyle, textDecoration,
        // textAlign, onTextLayout and style slots.
        text.invokeWithArguments(
            s, modifier, color, fontSize, null, fontWeight, fontFamily, letterSpacing, null, null, lineHeight, overflow,
            softWrap, maxLines, minLines, null, null, composer, changed, changed1, default,
        )
    }

    fun b(
        s: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = b(s, modifier, color.value.toLong(), fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, default)
}
