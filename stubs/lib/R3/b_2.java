// Adapter for the minified R3.b_2: the Filled.Inbox icon cache.
package R3;

public final class b_2 {
    public static o0.e_2 i;
}
