// Adapter for the minified y.c_2: androidx.compose.foundation.layout.SpacerKt (Spacer; $changed is always 0 here).
package y;

import P.m_2;
import P.q_2;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

public final class c_2 {
    public static void a(m_2 composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, q_2.of(composer), 0);
    }
}
