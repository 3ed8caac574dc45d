// Adapter for the minified b0.m_2: androidx.compose.ui.Modifier.Companion; a is the empty Modifier.
package b0;

import androidx.compose.ui.Modifier;

public final class m_2 {
    public static final Modifier a = Modifier.Companion;
}
