/*
 * Runs AlertListenerService under Robolectric against a local Backend while signed in with
 * background alerts on. The single test sends live alerts, including a repeated one, stops the
 * service, fires an alert while it is away, restarts it to see that alert caught up once, and
 * finally logs out to see the service stop itself. Notifications are read from the shadow
 * NotificationManager by channel, and the DeliveryLog is checked in order at the end.
 */
package com.belsario.app

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.belsario.app.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The background alert service on the alerts WebSocket. */
@RunWith(RobolectricTestRunner::class)
class AlertListenerServiceTest {
    private lateinit var backend: Backend
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before fun start() {
        backend = startBackend()
        // Without the notification permission the alerts would not be posted, and the counts below
        // would stay at zero.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signIn(ANA)
        Config.backgroundAlerts = true
    }
    @After fun stop() = backend.close()

    /** Titles of the notifications shown on [channel]. */
    private fun shown(channel: String = "alerts") =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { it.channelId == channel }.map { NotificationCompat.getContentTitle(it).toString() }

    /**
     * Waits until the listener reports CONNECTED and the backend counts exactly one socket for
     * ANA, so the next notify reaches a live socket.
     */
    private fun startService() = Robolectric.buildService(AlertListenerService::class.java).create().startCommand(0, 1)
        .also { waitFor("the socket") { Listener.status.value.state == Listener.State.CONNECTED && backend.sockets(ANA) == 1 } }

    @Test
    fun liveOnceCatchUpAndSignedOut() {
        var service = startService()
        // The first catch-up finds an empty inbox and sets the watermark there.
        waitFor("the catch-up") { Config.prefs().contains("last_shown_id") }
        val first = backend.notify(ANA, "NIFTY above 24,300", "Last 24,318.55", "symbol:NSE:NIFTY")
        backend.push(ANA, first) // the same id again: no second notification, no second log line
        backend.notify(ANA, "RELIANCE above 1,280", "Last 1,287.65")
        waitFor("two alerts") { shown().size == 2 }
        // Sorting makes the check independent of the order the shadow lists notifications in.
        assertEquals(listOf("NIFTY above 24,300", "RELIANCE above 1,280"), shown().sorted())

        // Away: the service stops, an alert fires, and the next connection catches it up once.
        service.destroy()
        // The socket must be closed before the next notify, or the alert could arrive live instead
        // of being caught up.
        waitFor("the socket to close") { backend.sockets(ANA) == 0 }
        backend.notify(ANA, "BTCUSDT up 2%", "Last 97,250.10")
        service = startService()
        // Three, not five: after reconnecting, the two alerts shown before are not shown again.
        waitFor("the caught-up alert") { shown().size == 3 }

        // Signed out on the server: the socket is closed with 4401 and the service stops itself.
        Api.logout()
        // Waits for the service to stop itself; the checks below read state it leaves behind.
        waitFor("the service to stop") { shadowOf(service.get()).isStoppedBySelf }
        assertEquals(listOf("Alerts paused on this phone"), shown("app"))
        assertFalse(Config.backgroundAlerts)
        assertEquals(Listener.State.SIGNED_OUT, Listener.status.value.state)
        service.destroy()

        // Reversed because the log is newest first; "Connected" entries are dropped because each
        // of the two connections adds one.
        val log = DeliveryLog.all().reversed().map { it.what to it.detail }.filter { it.first != "Connected" }
        assertEquals(listOf("NIFTY above 24,300" to "live", "RELIANCE above 1,280" to "live", "BTCUSDT up 2%" to "caught up",
            "Stopped" to "You were signed out. Sign in again to keep getting alerts.", "Alerts paused on this phone" to ""), log)
        // The pause notice went to the "app" channel, so the alert count stays at three.
        assertEquals(3, shown().size)
    }

    private companion object { const val ANA = "ana@example.com" }
}
