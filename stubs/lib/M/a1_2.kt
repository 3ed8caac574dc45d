// Adapter for the minified M.a1_2: androidx.compose.material3.ProgressIndicatorKt.CircularProgressIndicator(modifier).
package M

import androidx.compose.ui.Modifier
import java.lang.invoke.MethodHandles
import androidx.compose.runtime.Composer

object a1_2 {
    private val indicator = MethodHandles.publicLookup().unreflect(Class.forName("androidx.compose.material3.ProgressIndicatorKt")
        .methods.single { it.name == "CircularProgressIndicator-LxG7B9w" })

    /** Arguments reordered; color, strokeWidth, trackColor and strokeCap are defaulted ($default 30). */
    @JvmStatic fun a(strokeWidth: Float, strokeCap: Int, changed: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier) {
        // Mask 30 sets bits 1 to 4, so the four style values passed here are ignored.
        indicator.invokeWithArguments(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, 30)
    }
}
