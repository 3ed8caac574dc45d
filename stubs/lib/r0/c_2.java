// Adapter for the minified r0.c_2: icon caches (a_3 = CandlestickChart, b = NotificationsActive).
package r0;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class c_2 {
    public static ImageVector a_3;
    public static ImageVector b;
}
