// Adapter for the minified androidx.compose.ui.platform.a_2: TestTagKt.testTag.
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun a(m: Modifier, tag: String): Modifier = m.testTag(tag)
}
