/*
 * Holds a context and a kind; on invoke it calls the dialog's Later or Open click handler with
 * that context and returns what the handler returns.
 */
package com.belsario.app;

import android.content.Context;
import kotlin.jvm.functions.Function0;

/** Button action of the update dialog: kind 0 is Later, any other kind is Update. */
public final class UpdateButtonAction implements Function0 {
    public final Context ctx;
    public final int kind;

    public UpdateButtonAction(final Context ctx, final int kind) {
        this.ctx = ctx;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return UpdateKt$UpdateDialog$1.onLaterClick(this.ctx);
        }
        return UpdateKt$UpdateDialog$3.onOpenClick(this.ctx);
    }
}
