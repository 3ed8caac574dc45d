package com.belsario.app;

/** Bodies of the app shell's navigation actions. */
public final class MainActivity$onCreate$4$1 {
    public static U2.n_2 openAlerts(MainActivity activity) {
        activity.getTab().setValue("alerts");
        return U2.n_2.a;
    }

    public static U2.n_2 openPlans(MainActivity activity) {
        activity.getShowPlans().setValue(true);
        return U2.n_2.a;
    }

    public static U2.n_2 openInbox(MainActivity activity) {
        activity.getTab().setValue("inbox");
        activity.refreshUnread();
        return U2.n_2.a;
    }

    public static U2.n_2 rootSemantics(G0.v_2 semantics) {
        G0.t_2.a(semantics);
        return U2.n_2.a;
    }
}
