package com.belsario.app;

import P.d0_2;

public final class MainActivity$InboxScreen$5 {
    public static U2.n_2 toggleInboxFilter(d0_2 on) {
        on.setValue(!(Boolean) on.getValue());
        return U2.n_2.a;
    }
}
