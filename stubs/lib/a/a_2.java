// Adapter for the minified a.a_2: R8-merged kotlin.comparisons.compareValues and the Filled.KeyboardArrowDown icon cache.
package a;

import kotlin.comparisons.ComparisonsKt;

public final class a_2 {
    public static o0.e_2 a;

    public static int m(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
