// Adapter for the minified k2.a_2: WindowInsetsPaddingKt.windowInsetsPadding and WindowInsets.systemBars.
package k2;

import P.m_2;
import P.q_2;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    public static Modifier v(Modifier modifier, WindowInsets insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets);
    }

    public static WindowInsets s(m_2 composer) {
        return WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, q_2.of(composer), 0);
    }
}
