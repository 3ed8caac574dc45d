// Adapter for the minified y.s_2: androidx.compose.foundation.layout.ColumnKt (columnMeasurePolicy).
package y;

import P.m_2;
import P.q_2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class s_2 {
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, m_2 composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, q_2.of(composer), changed);
    }
}
