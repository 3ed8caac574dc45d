// Adapter for the minified X.a_2: androidx.compose.runtime.internal.ComposableLambdaImpl; real Compose calls it with real objects, its block (a decompiled body) gets them converted (Composer -> q_2, RowScope -> S_2, ...).
package X;

import P.q_2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;

public final class a_2 implements FunctionBase, Function2, Function3, Function4 {
    final ComposableLambda lambda;
    private final int arity;

    public a_2(int key, boolean tracked, Object block) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, new Block(block)), Block.arity(block));
    }

    a_2(ComposableLambda lambda, int arity) {
        this.lambda = lambda;
        this.arity = arity;
    }

    /** The arity of its body, so that a cast to that function type passes as it would for the body. */
    @Override
    public int getArity() {
        return arity;
    }

    /** A content slot handed to real Compose: an a_2 is real already, any other decompiled body gets converted arguments. */
    public static Object real(Object content) {
        return content == null || content instanceof a_2 ? content : new Block(content);
    }

    @Override
    public Object invoke(Object c, Object changed) {
        return lambda.invoke(q_2.of(c), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object c, Object changed) {
        return lambda.invoke(q_2.real(p1), q_2.of(c), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object c, Object changed) {
        return lambda.invoke(q_2.real(p1), q_2.real(p2), q_2.of(c), (Integer) changed);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && ((a_2) o).lambda == lambda;
    }

    @Override
    public int hashCode() {
        return lambda.hashCode();
    }

    /**
     * The block the real ComposableLambdaImpl calls: hands the decompiled body minified arguments. It reports the body's
     * arity, as ComposableLambdaImpl casts its block to a function type of the arity it is called with.
     */
    static final class Block implements FunctionBase, Function2, Function3, Function4 {
        final Object body;

        Block(Object body) {
            this.body = body;
        }

        @Override
        public int getArity() {
            return arity(body);
        }

        static int arity(Object body) {
            return body instanceof FunctionBase ? ((FunctionBase) body).getArity()
                    : body instanceof Function4 ? 4 : body instanceof Function3 ? 3 : 2;
        }

        @Override
        public Object invoke(Object c, Object changed) {
            return ((Function2) body).invoke(q_2.min(c), changed);
        }

        @Override
        public Object invoke(Object p1, Object c, Object changed) {
            return ((Function3) body).invoke(q_2.min(p1), q_2.min(c), changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object c, Object changed) {
            return ((Function4) body).invoke(q_2.min(p1), p2, q_2.min(c), changed);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Block && ((Block) o).body.equals(body);
        }

        @Override
        public int hashCode() {
            return body.hashCode();
        }
    }
}
