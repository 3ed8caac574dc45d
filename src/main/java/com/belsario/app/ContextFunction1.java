/*
 * Dispatches one argument by selector: 0 builds a chart view for a Context, 1 handles a
 * ChartWeb.Event, and every other value passes a String to Push.onToken; obj must be the
 * MainActivity or Push that the chosen branch casts to.
 */
package com.belsario.app;

import android.content.Context;
import kotlin.jvm.functions.Function1;

/* One-argument callback over a captured object, chosen by selector. */
public final class ContextFunction1 implements Function1 {
    public final Object obj;
    public final int selector;

    @Override
    public final Object invoke(final Object o) {
        switch (selector) {
            case 0:
                return MainActivity.createChartView(
                        (MainActivity) obj,
                        (Context) o);
            case 1:
                return MainActivity.onChartEvent(
                        (MainActivity) obj,
                        (ChartWeb.Event) o);
            // Negative and out-of-range selectors land here too.
            default:
                return Push.onToken(
                        (Push) obj,
                        (String) o);
        }
    }

    public ContextFunction1(final int selector, final Object obj) {
        this.selector = selector;
        this.obj = obj;
    }
}
