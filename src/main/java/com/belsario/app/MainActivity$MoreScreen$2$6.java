package com.belsario.app;

import P.d0_2;

public final class MainActivity$MoreScreen$2$6 {
    public static U2.n_2 toggleMoreSection(d0_2 open) {
        open.setValue(!(Boolean) open.getValue());
        return U2.n_2.a;
    }
}
