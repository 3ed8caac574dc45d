// Adapter for the minified o0.y_2: androidx.compose.ui.graphics.vector.VectorKt (a = DefaultFillType).
package o0;

import androidx.compose.ui.graphics.vector.VectorKt;

public final class y_2 {
    public static final int a = VectorKt.getDefaultFillType();
}
