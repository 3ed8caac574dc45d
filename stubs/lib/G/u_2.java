// Adapter for the minified G.u_2: the owner type of cache.CacheKey, a library class that nothing else
// names; only its identity (equals/hashCode) is used.
package G;

public interface u_2 {
}
