// Adapter for the minified X.f_2: androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda).
package X;

import P.m_2;
import P.q_2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class f_2 {
    public static a_2 b(int key, Object block, m_2 composer) {
        return new a_2(ComposableLambdaKt.rememberComposableLambda(key, true, new a_2.Block(block), q_2.of(composer), 54),
                a_2.Block.arity(block));
    }
}
