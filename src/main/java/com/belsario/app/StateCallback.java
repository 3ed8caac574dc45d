/*
 * A one-argument callback bound to a single MutableState. Kind 0 unboxes the argument to a boolean
 * for setMoreFlag, kind 1 passes it as a String to moreTextAction, and any other kind passes it as
 * a String to watchlistSymbolAction.
 */
package com.belsario.app;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class StateCallback implements Function1 {
    public final int kind;
    public final MutableState state;
    
    public StateCallback(final MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default:
                return MainActivity.watchlistSymbolAction(this.state, (String)o);
            case 1:
                return MainActivity.moreTextAction(this.state, (String)o);
            case 0:
                return MainActivity.setMoreFlag(this.state, (boolean)o);
        }
    }
}
