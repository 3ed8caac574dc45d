// Adapter for the minified v2.b_2: icon caches (a = Filled.Check, b = Filled.Search).
package v2;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class b_2 {
    public static ImageVector a;
    public static ImageVector b;
}
