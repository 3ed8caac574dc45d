// Adapter for the minified G0.t_2: SemanticsProperties_androidKt (testTagsAsResourceId = true).
package G0

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId

object t_2 {
    @OptIn(ExperimentalComposeUiApi::class)
    @JvmStatic fun a(receiver: v_2) {
        receiver.receiver.testTagsAsResourceId = true
    }
}
