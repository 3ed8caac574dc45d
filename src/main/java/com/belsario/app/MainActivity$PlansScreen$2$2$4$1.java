/*
 * Adapts a plan card's content to the three-argument function a Card body takes. The constructor
 * stores the tier, the offer, the activity and four MutableState objects, and each invoke hands
 * them, with the cast scope, composer and flags, to a new PlanCardContent.
 */
package com.belsario.app;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A plan card's content (Card's ColumnScope body), and its buy action. */
public final class MainActivity$PlansScreen$2$2$4$1 implements Function3 {
    public final String tier;
    public final PlanOffer offer;
    public final MainActivity activity;
    public final MutableState yearly;
    public final MutableState current;
    public final MutableState busy;
    public final MutableState source;

    public MainActivity$PlansScreen$2$2$4$1(String tier, PlanOffer offer, MainActivity activity, MutableState yearly,
                                           MutableState current, MutableState busy, MutableState source) {
        this.tier = tier;
        this.offer = offer;
        this.activity = activity;
        this.yearly = yearly;
        this.current = current;
        this.busy = busy;
        this.source = source;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // A fresh PlanCardContent is made on each call, so any state that must last has to live in
        // the stored MutableState fields. The casts throw ClassCastException for arguments of
        // other types.
        new PlanCardContent(tier, offer, activity, yearly, current, busy, source)
                .invoke((ColumnScope) scope, (Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }

    /**
     * This method is static and uses none of the fields. It starts the purchase of offer through
     * PlayStore.INSTANCE.buy and returns Unit.INSTANCE.
     */
    public static Unit purchasePlan(PlanOffer offer, MainActivity activity) {
        PlayStore.INSTANCE.buy(activity, offer);
        return Unit.INSTANCE;
    }
}
