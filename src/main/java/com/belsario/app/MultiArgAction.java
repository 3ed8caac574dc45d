package com.belsario.app;

import androidx.compose.runtime.MutableState;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The meaning of each arg depends on kind. Kind 0 reads arg0 as CoroutineScope, arg1 as MainActivity, and
 * arg2 and arg3 as states. Other kinds read context, manager, ids and pending result in that
 * order.
 */
public final class MultiArgAction implements Function0 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    
    public MultiArgAction(final Object arg0, final Object arg1, final Object arg2, final Object arg3, final int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return WatchlistWidget.onUpdateTask((Context)this.arg0, (AppWidgetManager)this.arg1, (int[])this.arg2, (BroadcastReceiver.PendingResult)this.arg3);
            case 0:
                return MainActivity.stateTask((MutableState)this.arg2, (MutableState)this.arg3, (MainActivity)this.arg1, (CoroutineScope)this.arg0);
        }
    }
}
