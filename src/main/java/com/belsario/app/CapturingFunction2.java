/*
 * Captures an activity, two ints and a Function0, then on each invoke casts its arguments to a
 * Composer and an int and forwards all six values to MainActivity.drawingsDialogContent, returning
 * its result.
 */
package com.belsario.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/* Two-argument callback that forwards its captured values to MainActivity.drawingsDialogContent. */
public final class CapturingFunction2 implements Function2 {
    public final MainActivity activity;
    public final int index;
    public final Function0 callback;
    public final int argIndex;

    @Override
    public final Object invoke(Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if obj2 is null.
        int changed = (Integer) obj2;
        return MainActivity.drawingsDialogContent(this.activity, this.index, this.callback, this.argIndex, composer, changed);
    }

    /**
     * Parameter order differs from field order.
     */
    public CapturingFunction2(final int index, final int argIndex, MainActivity activity, final Function0 callback) {
        this.activity = activity;
        this.index = index;
        this.callback = callback;
        this.argIndex = argIndex;
    }
}
