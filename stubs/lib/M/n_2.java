// Adapter for the minified M.n_2: androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier).
package M;


import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class n_2 {
    /** Icons, enabled and the style parameters are defaulted ($default 504); false and null are placeholders. */
    public static void b(Object text, Function0 onClick, Modifier modifier, boolean enabled, Object a, Object b, Composer composer, int changed) {
        AndroidMenu_androidKt.DropdownMenuItem((Function2) text, onClick, modifier, null, null, false, null, null, null, composer, changed, 504);
    }
}
