/*
 * Keeps one MutableState and a selector, and on invoke passes that state to the MainActivity
 * function the selector picks, returning its result; selectors 0 to 13 each map to one function
 * covering dialog, menu, inbox, plan and group actions, and any other value, including negatives,
 * selects timeframeSelection.
 */
package com.belsario.app;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/* No-argument callback over a captured state, chosen by selector. */
public final class ProviderSupplier implements Function0 {
    public final int selector;
    /**
     * The same state object is handed to whichever branch runs, so every callback built over one
     * instance reads and writes the same value.
     */
    public final MutableState provider;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return MainActivity.toggleAlertDialog(this.provider);
            case 1:
                return MainActivity.showDrawingsMenu(this.provider);
            case 2:
                return MainActivity.hideDrawingsMenu(this.provider);
            case 3:
                return MainActivity.toggleInboxFilter(this.provider);
            case 4:
                return MainActivity.toggleMoreSection(this.provider);
            case 5:
                return MainActivity.showPlanDialog(this.provider);
            case 6:
                return MainActivity.hidePlanDialog(this.provider);
            case 7:
                return MainActivity.markAllInboxRead(this.provider);
            case 8:
                return MainActivity.clearInboxAll(this.provider);
            case 9:
                return MainActivity.requestPlanHelp(this.provider);
            case 10:
                return MainActivity.planInfoPrompt(this.provider);
            case 11:
                return MainActivity.sendSupport(this.provider);
            case 12:
                return MainActivity.moreGroupContent(this.provider);
            case 13:
                return MainActivity.toolsGroupContent(this.provider);
            default:
                return MainActivity.timeframeSelection(this.provider);
        }
    }

    /**
     * Nothing checks the selector here; an unmatched value only shows at invoke, where it falls to
     * the default branch.
     */
    public ProviderSupplier(final MutableState provider, final int selector) {
        this.selector = selector;
        this.provider = provider;
    }
}
