/*
 * A Runnable over a context that picks its work by kind. Kinds 0, 1 and 2 cast the target to
 * AlertListenerService and run reconnect, onOpenReset or reconnectIfIdle. Any other kind casts it
 * to MainActivity and runs runScheduled. A target of the wrong class fails with ClassCastException
 * when run.
 */
package com.belsario.app;

import android.content.ContextWrapper;

public final class ContextTask implements Runnable {
    public final int kind;
    public final ContextWrapper target;
    
    public ContextTask(final ContextWrapper target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AlertListenerService.reconnect((AlertListenerService)this.target);
                break;
            case 1:
                AlertListenerService$connect$1.onOpenReset((AlertListenerService)this.target);
                break;
            case 2:
                AlertListenerService$onCreate$1.reconnectIfIdle((AlertListenerService)this.target);
                break;
            default:
                MainActivity.runScheduled((MainActivity)this.target);
                break;
        }
    }
}
