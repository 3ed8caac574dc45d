// Adapter for the minified r0.c_2: icon caches (a_3 = CandlestickChart, b = NotificationsActive).
package r0;

public final class c_2 {
    public static o0.e_2 a_3;
    public static o0.e_2 b;
}
