// Adapter for the minified b0.a_2: androidx.compose.ui.ComposedModifierKt (materializeModifier).
package b0;

import P.m_2;
import P.q_2;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    public static Modifier c(m_2 composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(q_2.of(composer), modifier);
    }
}
