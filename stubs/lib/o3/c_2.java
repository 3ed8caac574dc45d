// Adapter for the minified o3.c_2: kotlin.ranges.IntProgressionIterator (field h = hasNext, a() = nextInt()); wraps the real one.
package o3;

import java.util.Iterator;

import kotlin.collections.IntIterator;

public final class c_2 implements Iterator<Integer> {
    private final IntIterator it;
    public boolean h;

    c_2(IntIterator it) {
        this.it = it;
        this.h = it.hasNext();
    }

    public int a() {
        int next = it.nextInt();
        h = it.hasNext();
        return next;
    }

    @Override
    public boolean hasNext() {
        return h;
    }

    @Override
    public Integer next() {
        return a();
    }
}
