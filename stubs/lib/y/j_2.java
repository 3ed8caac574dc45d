// Adapter for the minified y.j_2: androidx.compose.foundation.layout.Arrangement (a = Start, c = Top).
package y;

import androidx.compose.foundation.layout.Arrangement;

public final class j_2 {
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
}
