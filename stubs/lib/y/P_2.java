// Adapter for the minified y.P_2: androidx.compose.foundation.layout.RowKt (rowMeasurePolicy).
package y;

import P.m_2;
import P.q_2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class P_2 {
    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, m_2 composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, q_2.of(composer), changed);
    }
}
