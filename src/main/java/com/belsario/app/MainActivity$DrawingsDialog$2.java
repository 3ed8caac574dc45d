package com.belsario.app;

import P.d0_2;

/** Bodies of the drawings dialog. */
public final class MainActivity$DrawingsDialog$2 {
    public static U2.n_2 drawingsSemantics(G0.v_2 semantics) {
        G0.t_2.a(semantics);
        return U2.n_2.a;
    }

    public static U2.n_2 showDrawingsMenu(d0_2 shown) {
        shown.setValue(true);
        return U2.n_2.a;
    }

    public static U2.n_2 hideDrawingsMenu(d0_2 shown) {
        shown.setValue(false);
        return U2.n_2.a;
    }
}
