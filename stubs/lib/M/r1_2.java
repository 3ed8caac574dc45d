// Adapter for the minified M.r1_2: androidx.compose.material3.ShapesKt (a = LocalShapes).
package M;

import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.CompositionLocal;

public final class r1_2 {
    public static final CompositionLocal a = ShapesKt.getLocalShapes();
}
