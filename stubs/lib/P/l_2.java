// Adapter for the minified P.l_2: Composer.Companion; a is the real Composer.Empty sentinel.
package P;

import androidx.compose.runtime.Composer;

public final class l_2 {
    public static final Object a = Composer.Companion.getEmpty();
}
