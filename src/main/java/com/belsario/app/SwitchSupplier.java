/*
 * Captures a MainActivity and a selector, and on invoke runs the selected MainActivity action on
 * that activity, returning its result: selectors 0 to 14 each name one action for alerts, plans,
 * inbox, more, chart, drawings or search, and every other value opens the account.
 */
package com.belsario.app;

import kotlin.jvm.functions.Function0;

/* No-argument callback that runs one of several activity actions, chosen by selector. */
public final class SwitchSupplier implements Function0 {
    public final int selector;
    public final MainActivity activity;

    @Override
    public final Object invoke() {
        // Callers choose behaviour only through these numbers, so they must stay in step with the
        // cases below; renumbering a case silently changes which action a stored callback runs.
        switch (selector) {
            case 0:
                return MainActivity.refreshAlerts(this.activity);
            case 1:
                return MainActivity.openAlertSettings(this.activity);
            case 2:
                return MainActivity.requestAlertPermission(this.activity);
            case 3:
                return MainActivity.closeAlerts(this.activity);
            case 4:
                return MainActivity.refreshPlans(this.activity);
            case 5:
                return MainActivity.closePlans(this.activity);
            case 6:
                return MainActivity.openAlerts(this.activity);
            case 7:
                return MainActivity.openPlans(this.activity);
            case 8:
                return MainActivity.openInbox(this.activity);
            case 9:
                return MainActivity.openMore(this.activity);
            case 10:
                return MainActivity.secondaryAction(this.activity);
            case 11:
                return MainActivity.reloadChart(this.activity);
            case 12:
                return MainActivity.openDrawings(this.activity);
            case 13:
                return MainActivity.openSearch(this.activity);
            case 14:
                return MainActivity.closeSearch(this.activity);
            default:
                return MainActivity.openAccount(this.activity);
        }
    }

    /**
     * The selector is stored unchecked.
     */
    public SwitchSupplier(MainActivity activity, final int selector) {
        this.selector = selector;
        this.activity = activity;
    }
}
