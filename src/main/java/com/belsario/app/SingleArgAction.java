/*
 * A no-argument action with one stored argument. Kind 0 treats the argument as an
 * AlertListenerService and runs onOpenCatchUp; any other kind treats it as a String for
 * Push.onPushText.
 */
package com.belsario.app;

import kotlin.jvm.functions.Function0;

public final class SingleArgAction implements Function0 {
    public final int kind;
    public final Object arg;
    
    public SingleArgAction(final int kind, final Object arg) {
        this.kind = kind;
        this.arg = arg;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return Push.onPushText((String)this.arg);
            case 0:
                return AlertListenerService$connect$1.onOpenCatchUp((AlertListenerService)this.arg);
        }
    }
}
