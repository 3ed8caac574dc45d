package com.belsario.app;

import P.d0_2;

/** Body of the background-alerts switch. */
public final class MainActivity$AlertsScreen$2$1$1$1 {
    public static U2.n_2 onBackgroundSwitch(MainActivity activity, d0_2 on, boolean checked) {
        AlertsSettingsContent.Companion.onBackgroundSwitch(activity, on, checked);
        return U2.n_2.a;
    }
}
