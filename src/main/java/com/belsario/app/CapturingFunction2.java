package com.belsario.app;

import P.m_2;

import i3.e_2;

/* Two-argument callback that forwards its captured values to MainActivity.drawingsDialogContent. */
public final class CapturingFunction2 implements e_2 {
    public final MainActivity activity;
    public final int index;
    public final i3.a_2 callback;
    public final int argIndex;

    @Override
    public final Object invoke(Object obj, final Object obj2) {
        m_2 composer = (m_2) obj;
        // A null second argument fails when unboxed.
        int changed = (Integer) obj2;
        // The constructor takes index and argIndex before activity, but this call passes activity
        // first and callback between index and argIndex.
        return MainActivity.drawingsDialogContent(this.activity, this.index, this.callback, this.argIndex, composer, changed);
    }

    public CapturingFunction2(final int index, final int argIndex, MainActivity activity, final i3.a_2 callback) {
        this.activity = activity;
        this.index = index;
        this.callback = callback;
        this.argIndex = argIndex;
    }
}
