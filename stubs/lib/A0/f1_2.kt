// Adapter for the minified A0.f1_2: androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds (a = semanticsNode); wraps it.
package A0

import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds

class f1_2(bounds: Any) {
    @JvmField val a = G0.n_2((bounds as SemanticsNodeWithAdjustedBounds).semanticsNode)
}
