// Adapter for the minified G0.n_2: androidx.compose.ui.semantics.SemanticsNode (d = unmergedConfig, whose f is the configuration's private props map; g = id); wraps the real node.
package G0

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode

class n_2(node: SemanticsNode) {
    @JvmField val d = Config(node.unmergedConfig)
    @JvmField val g: Int = node.id

    /** The node's SemanticsConfiguration: f reads its props, an AccessibilityAction value coming back as a G0.a_2. */
    class Config(config: SemanticsConfiguration) {
        private val props = SemanticsConfiguration::class.java.getDeclaredField("props").apply { isAccessible = true }
            .get(config) as Map<*, *>

        @JvmField val f: Map<Any?, Any?> = object : AbstractMap<Any?, Any?>() {
            // Iteration yields the raw values; only get wraps an AccessibilityAction, in a new a_2
            // on each call.
            override val entries get() = props.entries as Set<Map.Entry<Any?, Any?>>
            override fun get(key: Any?): Any? = props[key].let { if (it is AccessibilityAction<*>) a_2(it) else it }
        }
    }
}
