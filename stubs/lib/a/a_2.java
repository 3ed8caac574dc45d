// Adapter for the minified a.a_2: the Filled.KeyboardArrowDown icon cache.
package a;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    public static ImageVector a;
}
