// Adapter for the minified e2.j_2: holder of the fixed marker object that cache.CacheKey hashes in.
package e2;

public final class j_2 {
    public static final Object a = new Object();
}
