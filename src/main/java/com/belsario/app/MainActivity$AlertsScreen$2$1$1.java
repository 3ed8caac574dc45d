package com.belsario.app;

import P.d0_2;

import android.content.Intent;

/** Bodies of the Alerts tab's actions. */
public final class MainActivity$AlertsScreen$2$1$1 {
    /** Restarts the listener when background alerts are on, which refreshes its status. */
    public static U2.n_2 refreshAlerts(MainActivity activity) {
        if (Config.INSTANCE.getBackgroundAlerts()) Listener.INSTANCE.start(activity);
        return U2.n_2.a;
    }

    /** The alerts channel's settings: tone and vibration. */
    public static U2.n_2 openAlertSettings(MainActivity activity) {
        activity.startActivity(new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
                .putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName())
                .putExtra("android.provider.extra.CHANNEL_ID", "alerts"));
        return U2.n_2.a;
    }

    public static U2.n_2 requestAlertPermission(MainActivity activity) {
        activity.enableBackgroundAlerts();
        return U2.n_2.a;
    }

    public static U2.n_2 closeAlerts(MainActivity activity) {
        activity.getTab().setValue("chart");
        return U2.n_2.a;
    }

    /** Confirms the background-alerts offer: closes it and turns alerts on. */
    public static U2.n_2 confirmAlertDialog(MainActivity activity, d0_2 shown) {
        shown.setValue(false);
        activity.enableBackgroundAlerts();
        return U2.n_2.a;
    }

    public static U2.n_2 toggleAlertDialog(d0_2 shown) {
        shown.setValue(!(Boolean) shown.getValue());
        return U2.n_2.a;
    }
}
