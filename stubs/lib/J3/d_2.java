// Adapter for the minified J3.d_2: R8-merged TextUnitKt.getSp(Int) and Icons.Filled.Close.
package J3;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class d_2 {
    public static long A(int sp) {
        return TextUnitKt.getSp(sp);
    }

    public static o0.e_2 y() {
        return new o0.e_2(CloseKt.getClose(Icons.Filled.INSTANCE));
    }
}
