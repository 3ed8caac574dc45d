// Adapter for the minified P.r0_2: androidx.compose.runtime.RecomposeScopeImpl; its field d is the restart block.
package P;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

public final class r0_2 {
    /** Written by the caller right after endRestartGroup; read when the scope recomposes. */
    public Function2 d;

    r0_2(ScopeUpdateScope scope) {
        scope.updateScope((c, changed) -> {
            if (d != null) d.invoke(new q_2(c), changed);
            return kotlin.Unit.INSTANCE;
        });
    }
}
