/*
 * Forwards a Composer and an int, with the captured activity, callback and index, to
 * MainActivity.inboxContent when selector is 0 and to MainActivity.planContent for any other
 * value, returning that call's result.
 */
package com.belsario.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/* Two-argument callback that forwards to one of two MainActivity functions, chosen by selector. */
public final class DelegatingFunction2 implements Function2 {
    public final MainActivity activity;
    public final Function0 callback;
    public final int index;
    public final int selector;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A null obj2 throws NullPointerException while unboxing, before either branch runs.
        int changed = (Integer) obj2;
        switch (selector) {
            case 0:
                return MainActivity.inboxContent(this.activity, this.callback, this.index, composer, changed);
            default:
                return MainActivity.planContent(this.activity, this.callback, this.index, composer, changed);
        }
    }

    /**
     * Arguments arrive as index, selector, activity, callback.
     */
    public DelegatingFunction2(int index, final int selector, MainActivity mainActivity, Function0 callback) {
        this.selector = selector;
        this.activity = mainActivity;
        this.callback = callback;
        this.index = index;
    }
}
