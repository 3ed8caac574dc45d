/*
 * Holds two captured objects and a selector, and on invoke casts them to the types the chosen
 * activity, plan-purchase or update function needs; a wrong pairing of selector and objects fails
 * with ClassCastException when invoked, not when constructed.
 */
package com.belsario.app;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;

/* No-argument callback over two captured values, chosen by selector. */
public final class PairSupplier implements Function0 {
    public final Object first;
    public final Object second;
    public final int selector;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return MainActivity.confirmAlertDialog((MainActivity) this.first, (MutableState) this.second);
            case 1:
                // Here first is the MainActivity and second the PlanOffer, though purchasePlan
                // takes them in the opposite order.
                return MainActivity$PlansScreen$2$2$4$1.purchasePlan((PlanOffer) this.second, (MainActivity) this.first);
            case 2:
                return MainActivity.favoriteActionLabel((MainActivity) this.first, (JSONObject) this.second);
            default:
                return UpdateKt.launchUpdate((AppUpdate.Info) this.first, (Context) this.second);
        }
    }

    /**
     * Fixes selector 1 and stores the offer and activity in the slots case 1 reads.
     */
    public PairSupplier(PlanOffer planOffer, MainActivity mainActivity) {
        this.selector = 1;
        this.first = mainActivity;
        this.second = planOffer;
    }

    public PairSupplier(final int selector, final Object first, final Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }
}
