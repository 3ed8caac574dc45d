// Adapter for the minified play_billing.v0_2: icon caches (b = Filled.KeyboardArrowUp, a_3 = AutoMirrored FormatListBulleted).
package com.google.android.gms.internal.play_billing;

public final class v0_2 {
    public static o0.e_2 b;
    public static o0.e_2 a_3;
}
