// Adapter for the minified L1.a_2: the Filled.Edit icon cache.
package L1;

public final class a_2 {
    public static o0.e_2 a;
}
