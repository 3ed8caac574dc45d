// Adapter for the minified k2.a_2: WindowInsetsPaddingKt.windowInsetsPadding and WindowInsets.systemBars.
package k2;


import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class a_2 {
    public static Modifier v(Modifier modifier, WindowInsets insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets);
    }

    public static WindowInsets s(Composer composer) {
        return WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 0);
    }
}
