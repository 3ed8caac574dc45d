// Adapter for the minified y.c_2: androidx.compose.foundation.layout.SpacerKt (Spacer; $changed is always 0 here).
package y;


import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class c_2 {
    public static void a(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
