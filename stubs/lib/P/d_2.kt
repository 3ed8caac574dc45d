// Adapter for the minified P.d_2: R8's merged Updater.set (value and block swapped).
package P

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object d_2 {
    /** Updater.set(value, block) (value and block swapped). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun N(composer: Composer, setter: Function2<*, *, *>, value: Any?) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)
}
