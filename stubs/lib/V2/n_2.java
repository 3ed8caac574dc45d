// Adapter for the minified V2.n_2: kotlin.collections.CollectionsKt.listOf(vararg).
package V2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    public static <T> List<T> P(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
