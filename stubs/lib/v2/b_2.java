// Adapter for the minified v2.b_2: icon caches (a = Filled.Check, b = Filled.Search).
package v2;

public final class b_2 {
    public static o0.e_2 a;
    public static o0.e_2 b;
}
