// Adapter for the minified G0.v_2: androidx.compose.ui.semantics.SemanticsPropertyReceiver; wraps the real receiver.
package G0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class v_2(val receiver: SemanticsPropertyReceiver) : SemanticsPropertyReceiver by receiver
