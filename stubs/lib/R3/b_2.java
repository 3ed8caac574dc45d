// Adapter for the minified R3.b_2: the Filled.Inbox icon cache.
package R3;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class b_2 {
    public static ImageVector i;
}
