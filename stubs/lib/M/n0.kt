// Adapter for the minified M.n0: androidx.compose.material3.IconKt.Icon (the ImageVector overload, lowered).
package M

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.invoke.MethodHandles
import androidx.compose.runtime.Composer

object n0 {
    private val icon = MethodHandles.publicLookup().unreflect(Class.forName("androidx.compose.material3.IconKt").methods
        .single { it.name == "Icon-ww6aTOc" && it.parameterTypes[0] == ImageVector::class.java })

    @JvmStatic fun a(image: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        icon.invokeWithArguments(image, description, modifier, tint, composer, changed, default)
    }

    fun a(image: ImageVector, description: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, default: Int) =
        a(image, description, modifier, tint.value.toLong(), composer, changed, default)
}
