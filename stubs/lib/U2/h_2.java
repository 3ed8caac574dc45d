// Adapter for the minified U2.h_2: kotlin.Pair (f = first, g = second); code handing pairs to decompiled readers builds these.
package U2;

public final class h_2<A, B> {
    public final A f;
    public final B g;

    public h_2(A first, B second) {
        this.f = first;
        this.g = second;
    }
}
