/*
 * Forwards to AlertListenerService.reconnectIfIdle for the given service and does nothing else.
 */
package com.belsario.app;

/** Body posted from the network callback's onAvailable. */
public final class AlertListenerService$onCreate$1 {
    public static void reconnectIfIdle(AlertListenerService s) {
        AlertListenerService.reconnectIfIdle(s);
    }
}
