package com.belsario.app;

import P.a0_2;
import P.d0_2;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

/* One-argument callback over a captured target and state, chosen by selector. */
public final class SwitchFunction1 implements Function1 {
    public final Object target;
    public final int selector;
    public final d0_2 provider;

    @Override
    public final Object invoke(final Object o) {
        // Types depend on the selector. For 0, target must be a MainActivity and o a non-null
        // Boolean. Any other selector needs an a0_2 target and a JSONObject argument.
        switch (selector) {
            case 0:
                return MainActivity.onBackgroundSwitch(
                        (MainActivity) target,
                        provider,
                        ((Boolean) o).booleanValue());
            default:
                return MainActivity.more(
                        (a0_2) target,
                        provider,
                        (JSONObject) o);
        }
    }

    public SwitchFunction1(Object target, d0_2 provider, final int selector) {
        this.selector = selector;
        this.target = target;
        this.provider = provider;
    }
}
