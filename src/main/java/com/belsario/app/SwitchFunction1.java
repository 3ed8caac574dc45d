package com.belsario.app;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

/* One-argument callback over a captured target and state, chosen by selector. */
public final class SwitchFunction1 implements Function1 {
    public final Object target;
    public final int selector;
    public final MutableState provider;

    @Override
    public final Object invoke(final Object o) {
        // Types depend on the selector. For 0, target must be a MainActivity and o a non-null
        // Boolean. Any other selector needs an MutableIntState target and a JSONObject argument.
        switch (selector) {
            case 0:
                return MainActivity.onBackgroundSwitch(
                        (MainActivity) target,
                        provider,
                        ((Boolean) o).booleanValue());
            default:
                return MainActivity.more(
                        (MutableIntState) target,
                        provider,
                        (JSONObject) o);
        }
    }

    public SwitchFunction1(Object target, MutableState provider, final int selector) {
        this.selector = selector;
        this.target = target;
        this.provider = provider;
    }
}
