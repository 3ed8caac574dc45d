// Adapter for the minified l3.a_2: icon caches (a = Filled.Add, b = Filled.MoreHoriz).
package l3;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    public static ImageVector a;
    public static ImageVector b;
}
