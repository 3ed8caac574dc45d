// Adapter for the minified M.w1_2: androidx.compose.material3.SurfaceKt.Surface (lowered; border dropped, always defaulted).
package M

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import java.lang.invoke.MethodHandles
import androidx.compose.runtime.Composer

object w1_2 {
    private val surface = MethodHandles.publicLookup().unreflect(Class.forName("androidx.compose.material3.SurfaceKt")
        .methods.single { it.name == "Surface-T9BRK9s" })

    @JvmStatic fun a(
        modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        // Border is always passed as null, so this stub can never draw one, unlike Material 3's
        // Surface, which draws a given BorderStroke.
        surface.invokeWithArguments(modifier, shape, color, contentColor, tonalElevation, shadowElevation, null,
            content, composer, changed, default)
    }

    fun a(
        modifier: Modifier?, shape: Any?, color: Color, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = a(modifier, shape, color.value.toLong(), contentColor, tonalElevation, shadowElevation, content, composer, changed, default)
}
