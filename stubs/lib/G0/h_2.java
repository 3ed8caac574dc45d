// Adapter for the minified G0.h_2: androidx.compose.ui.semantics.SemanticsActions (j = SetTextSubstitution).
package G0;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class h_2 {
    public static final SemanticsPropertyKey j = SemanticsActions.INSTANCE.getSetTextSubstitution();
}
