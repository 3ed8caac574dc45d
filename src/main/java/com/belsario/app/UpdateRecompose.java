/*
 * Keeps the context and changed flags of one UpdateDialog call so Compose can call back with a
 * composer and flags; invoke casts both arguments and passes all four values to one of two
 * UpdateKt functions.
 */
package com.belsario.app;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Recompose block of UpdateDialog: kind 0 re-enters it from the no-offer return, any other kind from
 * the end of the dialog. The composer comes in as the first argument, the force flags as the second.
 */
public final class UpdateRecompose implements Function2 {
    public final android.content.Context ctx;
    public final int changed;
    public final int kind;

    public UpdateRecompose(final android.content.Context ctx, final int changed, final int kind) {
        this.ctx = ctx;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object composer, final Object force) {
        if (this.kind == 0) {
            // The arguments must be a Composer and an Integer, or the casts throw
            // ClassCastException.
            return UpdateKt.recomposeWithoutOffer(this.ctx, this.changed, (Composer) composer, (Integer) force);
        }
        return UpdateKt.recomposeUpdateDialog(this.ctx, this.changed, (Composer) composer, (Integer) force);
    }
}
