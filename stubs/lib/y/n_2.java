// Adapter for the minified y.n_2: androidx.compose.foundation.layout.BoxKt (box measure policy, content-less Box).
package y;

import P.m_2;
import P.q_2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class n_2 {
    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void a(Modifier modifier, m_2 composer, int changed) {
        BoxKt.Box(modifier, q_2.of(composer), changed);
    }
}
