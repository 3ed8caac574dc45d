// Adapter for the minified M.n_2: androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier).
package M;

import P.q_2;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class n_2 {
    /** Icons, enabled and the style parameters are defaulted ($default 504); false and null are placeholders. */
    public static void b(Object text, Function0 onClick, Modifier modifier, boolean enabled, Object a, Object b, q_2 composer, int changed) {
        AndroidMenu_androidKt.DropdownMenuItem((Function2) X.a_2.real(text), onClick, modifier, null, null, false, null, null, null, composer.composer, changed, 504);
    }
}
