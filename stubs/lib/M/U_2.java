// Adapter for the minified M.U_2: androidx.compose.material3.ChipKt.FilterChip(selected, onClick, label, modifier).
package M;


import androidx.compose.material3.ChipKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class U_2 {
    /** enabled, icons and style parameters are defaulted ($default 4080); false and nulls are placeholders. */
    public static void c(boolean selected, Function0 onClick, Object label, Modifier modifier, boolean enabled, Object a, Object b, Object c, Object d,
                         Composer composer, int changed) {
        ChipKt.FilterChip(selected, onClick, (Function2) label, modifier, false, null, null, null, null, null, null, null, composer, changed, 0, 4080);
    }
}
