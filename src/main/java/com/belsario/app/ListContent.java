package com.belsario.app;

import P.d0_2;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The constructor fixes kind. Kind 0 holds an x3.c_2 in extra and draws an inbox row. Kind 1 holds
 * a List and draws list items.
 */
public final class ListContent implements Function1 {
    public final int kind;
    public final d0_2 first;
    public final Object extra;
    public final MainActivity activity;
    public final d0_2 second;
    
    public ListContent(final d0_2 first, final d0_2 second, final MainActivity activity, final x3.c_2 extra) {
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
    public ListContent(final List extra, final MainActivity activity, final d0_2 first, final d0_2 second) {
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
                return MainActivity.inboxRow(this.first, (x3.c_2)this.extra, this.activity, this.second, scope);
        }
    }
}
