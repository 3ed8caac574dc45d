// Adapter for the minified o3.b_2: kotlin.ranges.IntRange; wraps the real range, its iterator is an o3.c_2.
package o3;

import java.util.Iterator;

import kotlin.ranges.IntRange;

public final class b_2 implements Iterable<Integer> {
    public final IntRange range;

    public b_2(IntRange range) {
        this.range = range;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new c_2(range.iterator());
    }
}
