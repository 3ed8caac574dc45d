package com.belsario.app;

/** Bodies posted from the alerts socket's onOpen. */
public final class AlertListenerService$connect$1 {
    public static U2.n_2 onOpenCatchUp(AlertListenerService s) {
        AlertListenerService.onOpenCatchUp(s);
        return U2.n_2.a;
    }

    public static void onOpenReset(AlertListenerService s) {
        AlertListenerService.onOpenReset(s);
    }
}
