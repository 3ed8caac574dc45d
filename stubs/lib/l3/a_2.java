// Adapter for the minified l3.a_2: icon caches (a = Filled.Add, b = Filled.MoreHoriz).
package l3;

public final class a_2 {
    public static o0.e_2 a;
    public static o0.e_2 b;
}
