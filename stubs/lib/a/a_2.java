// Adapter for the minified a.a_2: the Filled.KeyboardArrowDown icon cache.
package a;

public final class a_2 {
    public static o0.e_2 a;
}
