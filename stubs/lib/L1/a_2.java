// Adapter for the minified L1.a_2: the Filled.Edit icon cache.
package L1;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    public static ImageVector a;
}
