package com.belsario.app;

/**
 * Kind 0 expects a Boolean permission result. Any other kind expects an f.a_2 from the file
 * picker, and a null Boolean fails on unboxing.
 */
public final class ActivityResultHandler implements f.b_2 {
    public final int kind;
    public final MainActivity activity;
    
    public ActivityResultHandler(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void g(final Object o) {
        switch (this.kind) {
            default:
                MainActivity.onPickFileResult(this.activity, (f.a_2)o);
                break;
            case 0:
                MainActivity.onPermissionResult(this.activity, (boolean)o);
                break;
        }
    }
}
