/*
 * Play services success listener that casts its stored argument to PushCallback and passes it,
 * with the task result, to Push.onPushResult.
 */
package com.belsario.app;

import com.google.android.gms.tasks.OnSuccessListener;

public final class PushResultListener implements OnSuccessListener {
    public final Object arg;
    
    public PushResultListener(final Object arg) {
        this.arg = arg;
    }
    
    @Override
    public final void onSuccess(final Object o) {
        Push.onPushResult((PushCallback)this.arg, o);
    }
}
