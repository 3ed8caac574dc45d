// Adapter for the minified G0.k_2: androidx.compose.ui.semantics.SemanticsModifierKt.semantics.
package G0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object k_2 {
    @JvmStatic fun a(m: Modifier, mergeDescendants: Boolean, properties: Function1<v_2, Unit>): Modifier =
        m.semantics(mergeDescendants) { properties(v_2(this)) }
}
