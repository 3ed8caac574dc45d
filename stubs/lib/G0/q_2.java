// Adapter for the minified G0.q_2: androidx.compose.ui.semantics.SemanticsProperties (u = Text).
package G0;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class q_2 {
    public static final SemanticsPropertyKey u = SemanticsProperties.INSTANCE.getText();
}
