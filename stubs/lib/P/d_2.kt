// Adapter for the minified P.d_2: R8-merged runtime helpers (Updater.set, updateChangedFlags).
package P

import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags

object d_2 {
    /** Updater.set(value, block) (value and block swapped). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun N(composer: m_2, setter: Function2<*, *, *>, value: Any?) =
        Updater<Any?>(q_2.of(composer)).set(value, setter as Any?.(Any?) -> Unit)

    @JvmStatic fun Q(flags: Int): Int = updateChangedFlags(flags)
}
