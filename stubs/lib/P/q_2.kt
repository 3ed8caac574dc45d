// Adapter for the minified P.q_2: androidx.compose.runtime.ComposerImpl; wraps the real Composer handed to decompiled bodies.
package P

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

@OptIn(InternalComposeApi::class)
class q_2(@JvmField val composer: Composer) : m_2 {
    fun x(): Boolean = composer.skipping
    fun L() = composer.skipToGroupEnd()
    fun Q(key: Int) = composer.startReplaceGroup(key)
    fun p(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()
    fun G(): Any? = composer.rememberedValue()
    fun Z(value: Any?) = composer.updateRememberedValue(value)
    fun h(value: Any?): Boolean = composer.changedInstance(real(value))
    fun f(value: Any?): Boolean = composer.changed(real(value))
    fun d(value: Int): Boolean = composer.changed(value)
    fun k(local: CompositionLocal<*>): Any? = min(composer.consume(local))
    fun R(key: Int) { composer.startRestartGroup(key) }
    fun r(): r0_2? = composer.endRestartGroup()?.let { r0_2(it) }
    /** Only called as `M(key, 0, dataKey, null)`, the movable group of `key(dataKey) { }`. */
    fun M(key: Int, kind: Int, dataKey: Any?, data: Any?) = composer.startMovableGroup(key, dataKey)
    fun T() = composer.startReusableNode()
    val O: Boolean get() = composer.inserting
    fun l(factory: Function0<*>) = composer.createNode(factory)
    fun c0() = composer.useNode()
    fun m(): CompositionLocalMap = composer.currentCompositionLocalMap
    val P_3: Int get() = composer.compoundKeyHash

    companion object {
        /** The real Composer behind [c] (a q_2, or already a real one). */
        @JvmStatic fun of(c: Any?): Composer = if (c is q_2) c.composer else c as Composer

        /** Minified value -> real value, where real Compose receives it. */
        @JvmStatic fun real(v: Any?): Any? = when (v) {
            is q_2 -> v.composer
            is y.S_2 -> v.scope
            is y.v_2 -> v.scope
            is z.a_2 -> v.scope
            else -> v
        }

        /** Real value -> minified type, where a decompiled body receives it. */
        @JvmStatic fun min(v: Any?): Any? = when (v) {
            is Composer -> q_2(v)
            is RowScope -> y.S_2(v)
            is ColumnScope -> y.v_2(v)
            is LazyItemScope -> z.a_2(v)
            is Shapes -> M.q1_2(v)
            else -> v
        }
    }
}
