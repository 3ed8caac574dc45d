// Adapter for the minified r0.c_2: R8-merged kotlin.ranges.until and icon caches (a_3 = CandlestickChart, b = NotificationsActive).
package r0;

import kotlin.ranges.RangesKt;

public final class c_2 {
    public static o0.e_2 a_3;
    public static o0.e_2 b;

    public static o3.b_2 F(int from, int until) {
        return new o3.b_2(RangesKt.until(from, until));
    }
}
