// Adapter for the minified J3.d_2: R8-merged TextUnitKt.getSp(Int).
package J3;

import androidx.compose.ui.unit.TextUnitKt;

public final class d_2 {
    public static long A(int sp) {
        return TextUnitKt.getSp(sp);
    }
}
