// Adapter for the minified j3.k_2: kotlin.jvm.internal.Lambda, which decompiled Kotlin classes extend untyped. It only carries the arity: extending the generic real Lambda would clash with the Function<R> each of them also implements.
package j3;

public abstract class k_2 implements java.io.Serializable {
    private final int arity;

    public k_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
