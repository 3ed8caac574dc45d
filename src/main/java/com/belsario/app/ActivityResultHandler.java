package com.belsario.app;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Kind 0 expects a Boolean permission result. Any other kind expects an ActivityResult from the file
 * picker, and a null Boolean fails on unboxing.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final MainActivity activity;
    
    public ActivityResultHandler(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void onActivityResult(final Object o) {
        switch (this.kind) {
            default:
                MainActivity.onPickFileResult(this.activity, (ActivityResult)o);
                break;
            case 0:
                MainActivity.onPermissionResult(this.activity, (boolean)o);
                break;
        }
    }
}
