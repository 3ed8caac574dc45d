/*
 * Static bridges that hand the service to AlertListenerService's onOpen handlers; onOpenCatchUp
 * also returns Unit.INSTANCE for callers that expect a Kotlin Unit result.
 */
package com.belsario.app;

import kotlin.Unit;

/** Bodies posted from the alerts socket's onOpen. */
public final class AlertListenerService$connect$1 {
    public static Unit onOpenCatchUp(AlertListenerService s) {
        AlertListenerService.onOpenCatchUp(s);
        return Unit.INSTANCE;
    }

    public static void onOpenReset(AlertListenerService s) {
        AlertListenerService.onOpenReset(s);
    }
}
