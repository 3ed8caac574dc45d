// Adapter for the minified b0.b_2: the Alignment.Companion constants.
package b0;

import androidx.compose.ui.Alignment;

public final class b_2 {
    public static final Alignment f = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical o = Alignment.Companion.getTop();
    public static final Alignment.Vertical p = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal r = Alignment.Companion.getStart();
    public static final Alignment.Horizontal t = Alignment.Companion.getEnd();
}
