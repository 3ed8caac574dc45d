package com.belsario.app;

/** Body of a plan card's buy button. */
public final class MainActivity$PlansScreen$2$2$4$1 {
    public static U2.n_2 purchasePlan(PlanOffer offer, MainActivity activity) {
        PlayStore.INSTANCE.buy(activity, offer);
        return U2.n_2.a;
    }
}
