package com.belsario.app;

import androidx.compose.runtime.MutableState;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The constructor fixes kind. Kind 0 holds an CoroutineScope in extra and draws an inbox row. Kind 1 holds
 * a List and draws list items.
 */
public final class ListContent implements Function1 {
    public final int kind;
    public final MutableState first;
    public final Object extra;
    public final MainActivity activity;
    public final MutableState second;
    
    public ListContent(final MutableState first, final MutableState second, final MainActivity activity, final CoroutineScope extra) {
        this.kind = 0;
        this.first = first;
        this.extra = extra;
        this.activity = activity;
        this.second = second;
    }
    
    /**
     * The argument order differs from the other constructor. A swapped call still compiles and
     * only fails at invoke.
     */
    public ListContent(final List extra, final MainActivity activity, final MutableState first, final MutableState second) {
        this.kind = 1;
        this.extra = extra;
        this.activity = activity;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        // The invoke argument must be a LazyListScope for both kinds.
        final LazyListScope scope = (LazyListScope)o;
        switch (kind) {
            default:
                return MainActivity.listItems((List)this.extra, this.activity, this.first, this.second, scope);
            case 0:
                return MainActivity.inboxRow(this.first, (CoroutineScope)this.extra, this.activity, this.second, scope);
        }
    }
}
