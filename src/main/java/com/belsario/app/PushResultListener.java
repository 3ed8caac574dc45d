package com.belsario.app;

import u2.f_2;

/**
 * arg must be a PushCallback. The result object is passed through unchanged.
 */
public final class PushResultListener implements f_2 {
    public final Object arg;
    
    public PushResultListener(final Object arg) {
        this.arg = arg;
    }
    
    @Override
    public final void d(final Object o) {
        Push.onPushResult((PushCallback)this.arg, o);
    }
}
