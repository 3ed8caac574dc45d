package com.belsario.app;

public final class MainActivity$onCreate$4$1$5 {
    public static U2.n_2 openMore(MainActivity activity) {
        activity.getTab().setValue("more");
        return U2.n_2.a;
    }
}
