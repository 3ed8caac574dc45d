package com.belsario.app;

import org.json.JSONObject;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/* One-argument callback without captured values, chosen by selector. */
public final class JsonFunction1 implements Function1 {
    /**
     * The selector is the only state, so equal selectors behave identically.
     */
    public final int selector;

    public JsonFunction1(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(final Object o) {
        // Selectors 0 to 2 and the default expect a SemanticsPropertyReceiver argument. Selectors 3 to 6 expect other
        // types. Any value outside 0 to 6 applies semantics.
        switch (selector) {
            case 0:
                return MainActivity.drawingsSemantics((SemanticsPropertyReceiver) o);
            case 1:
                return MainActivity.plansSemantics((SemanticsPropertyReceiver) o);
            case 2:
                return MainActivity.rootSemantics((SemanticsPropertyReceiver) o);
            case 3:
                return MainActivity.parseSettings((JSONObject) o);
            case 4:
                return MainActivity.applyState((Pair) o);
            case 5:
                return MainActivity.watchlistHitAction((SymbolHit) o);
            case 6:
                return MainActivity.inboxItemAction((InboxItem) o);
            default:
                return MainActivity.applySemantics((SemanticsPropertyReceiver) o);
        }
    }
}
