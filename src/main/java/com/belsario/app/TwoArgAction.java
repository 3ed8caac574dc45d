/*
 * A Function0 the update dialog calls; it holds the offer and context and, on invoke, returns the
 * result of UpdateKt.laterIfOptional or UpdateKt.launchUpdate.
 */
package com.belsario.app;

import android.content.Context;
import kotlin.jvm.functions.Function0;

/** Dismiss action of the update dialog over an offer and a context; kind 3 puts an optional offer off. */
public final class TwoArgAction implements Function0 {
    public final int kind;
    public final AppUpdate.Info info;
    public final Context ctx;

    public TwoArgAction(final int kind, final AppUpdate.Info info, final Context ctx) {
        this.kind = kind;
        this.info = info;
        this.ctx = ctx;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 3) {
            return UpdateKt.laterIfOptional(this.info, this.ctx);
        }
        // Every kind other than 3 launches the update.
        return UpdateKt.launchUpdate(this.info, this.ctx);
    }
}
