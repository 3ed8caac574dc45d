// Adapter for the minified X.f_2: androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda).
package X;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class f_2 {
    public static ComposableLambda b(int key, Object block, Composer composer) {
        // Tracked is always true here, unlike the library's own parameter.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
