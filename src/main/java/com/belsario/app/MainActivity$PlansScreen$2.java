package com.belsario.app;

import P.d0_2;

/** Bodies of the plans dialog's actions. */
public final class MainActivity$PlansScreen$2 {
    public static U2.n_2 plansSemantics(G0.v_2 semantics) {
        G0.t_2.a(semantics);
        return U2.n_2.a;
    }

    public static U2.n_2 showPlanDialog(d0_2 open) {
        open.setValue(true);
        return U2.n_2.a;
    }

    public static U2.n_2 hidePlanDialog(d0_2 open) {
        open.setValue(false);
        return U2.n_2.a;
    }

    public static U2.n_2 refreshPlans(MainActivity activity) {
        PlayStore.INSTANCE.load(activity);
        return U2.n_2.a;
    }

    public static U2.n_2 closePlans(MainActivity activity) {
        activity.getShowPlans().setValue(false);
        return U2.n_2.a;
    }
}
