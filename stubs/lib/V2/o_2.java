// Adapter for the minified V2.o_2: kotlin.collections.collectionSizeOrDefault(it, 10).
package V2;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    public static int S(Iterable it) {
        return CollectionsKt.collectionSizeOrDefault(it, 10);
    }
}
