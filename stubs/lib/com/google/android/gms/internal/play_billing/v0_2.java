// Adapter for the minified play_billing.v0_2: icon caches (b = Filled.KeyboardArrowUp, a_3 = AutoMirrored FormatListBulleted).
package com.google.android.gms.internal.play_billing;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class v0_2 {
    public static ImageVector b;
    public static ImageVector a_3;
}
