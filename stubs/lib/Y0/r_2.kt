// Adapter for the minified Y0.r_2: androidx.compose.ui.window.DialogProperties (mask 4: usePlatformDefaultWidth defaulted).
package Y0

import androidx.compose.ui.window.DialogProperties

class r_2(mask: Int, dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean) {
    val properties = DialogProperties(dismissOnBackPress, dismissOnClickOutside)
}
