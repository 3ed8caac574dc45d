/*
 * Drives the Alerts tab of MainActivity through Compose test tags against a local Backend, with
 * Robolectric shadows for permissions, started and stopped services, battery settings and toasts.
 * One test covers the background-alerts switch when signed out and signed in and the status line
 * that follows the listener. Another covers the setting rows and the delivery log. The last covers
 * the one-time offer of background alerts after the first desk page and the restart of the
 * listener at launch. The helpers read the current tab, capture the activity a click starts, and
 * check whether the notification permission was asked.
 */
package com.belsario.app

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belsario.app.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // room for every row
class AlertsScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var backend: Backend
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Latest and minimum at or below this build, so no update offer covers the screen.
     */
    @Before fun start() { backend = startBackend().apply { release(4, 0) } }
    /**
     * Stops any listener a test started so it can't carry into the next test.
     */
    @After fun stop() { Listener.stop(app); backend.close() }

    private fun ActivityScenario<MainActivity>.tab(): String { var t = ""; onActivity { t = it.tab.value }; return t }
    private fun openAlerts() {
        // openAlerts leaves for the watch tab and returns, so the screen picks up permission and
        // battery changes made after it was first drawn.
        rule.onNodeWithTag("tab_watch").performClick() // leaving and coming back re-reads the permission and battery
        rule.onNodeWithTag("tab_alerts").performClick()
    }
    /**
     * Clearing first means nextStartedActivity is the one this click started, or null if it
     * started none.
     */
    private fun started(tag: String) = shadowOf(app).run { clearNextStartedActivities(); rule.onNodeWithTag(tag).performClick(); nextStartedActivity }
    private fun asked(s: ActivityScenario<MainActivity>): Boolean {
        var p: Array<String>? = null
        // With no permission request made, p stays null and the helper returns false.
        s.onActivity { p = shadowOf(it).lastRequestedPermission?.requestedPermissions }
        return p?.contains(Manifest.permission.POST_NOTIFICATIONS) == true
    }

    /** The background-alerts switch: signed out it opens the chart to sign in; signed in it asks the permission, starts and stops the listener; the status line follows it. */
    @Test
    fun backgroundSwitchAndStatus() {
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            openAlerts()
            rule.onNodeWithTag("bg_switch").performClick()
            // Signed out, the switch only shows a toast and moves to the chart tab; the setting
            // stays off.
            assertEquals("Sign in first.", ShadowToast.getTextOfLatestToast())
            assertEquals("chart", s.tab())
            assertFalse(Config.backgroundAlerts)

            signIn("ann@example.com")
            openAlerts()
            rule.onNodeWithTag("bg_switch").performClick()
            // Signed in but without the permission, the click asks for it and leaves the switch
            // off.
            assertTrue(asked(s))
            rule.onNodeWithTag("bg_switch").assertIsOff()

            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // With the permission granted, the same click turns the switch on and starts the
            // service.
            rule.onNodeWithTag("bg_switch").performClick().assertIsOn()
            assertEquals(AlertListenerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
            // The status line is driven straight through Listener.set; a message given with the
            // state is shown as it is.
            Listener.set(Listener.State.WAITING, "No connection. Retrying in 5 s.")
            rule.onNodeWithTag("bg_status").assertTextEquals("No connection. Retrying in 5 s.")
            Listener.set(Listener.State.CONNECTED)
            // CONNECTED with no message shows a fixed sentence.
            rule.onNodeWithTag("bg_status").assertTextEquals("Connected. Waiting for alerts.")

            // Turning the switch off clears the setting, stops the service and shows the off text.
            rule.onNodeWithTag("bg_switch").performClick().assertIsOff()
            assertFalse(Config.backgroundAlerts)
            assertEquals(AlertListenerService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
            rule.onNodeWithTag("bg_status").assertTextEquals("Off. Alerts still reach Telegram, webhooks and the Inbox.")
        }
    }

    /** The setting rows: notifications off asks the permission, tone and battery settings, test alert into the log (newest first), chart, clear. */
    @Test
    fun settingRowsAndDeliveryLog() {
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            openAlerts()
            rule.onNodeWithTag("fix_notif").performClick()
            assertTrue(asked(s))
            val tone = started("tone")
            assertEquals("android.settings.CHANNEL_NOTIFICATION_SETTINGS/alerts", tone.action + "/" + tone.getStringExtra("android.provider.extra.CHANNEL_ID"))
            // Robolectric starts with battery optimisation in place, so the Optimised text shows.
            rule.onNodeWithText("Optimised: some phones delay alerts. Set BelsaRio to Unrestricted.").assertExists()
            assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", started("battery").action)

            // This test alert is sent while notifications are still off, so it is logged as not
            // shown.
            rule.onNodeWithTag("test_alert").performClick()
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            shadowOf(app.getSystemService(android.os.PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
            // Reopening the tab makes the screen read the new permission and battery state.
            openAlerts()
            rule.onNodeWithTag("fix_notif").assertDoesNotExist()
            rule.onNodeWithText("Unrestricted: Android will not hold alerts back.").assertExists()
            rule.onNodeWithTag("test_alert").performClick()
            // Only the second test alert posted a notification.
            assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
            // Each log row becomes the texts of its child nodes: the timestamped line first, then
            // its detail.
            val rows = rule.onAllNodesWithTag("log_row").fetchSemanticsNodes().map { n -> n.children.map { it.config[SemanticsProperties.Text].single().text } }
            assertEquals(2, rows.size)
            // Newest first: row 0 is the alert that was shown, as day, month word, hh:mm:ss, two
            // spaces and the title.
            assertTrue(rows[0][0], Regex("\\d\\d \\w+ \\d\\d:\\d\\d:\\d\\d  Test alert: NIFTY crossed 25,000").matches(rows[0][0]))
            assertTrue(rows[1][0], rows[1][0].endsWith("  NOT shown (notifications off): Test alert: NIFTY crossed 25,000"))
            assertEquals("test", rows[0][1])

            rule.onNodeWithText("Clear").performClick()
            rule.onNodeWithTag("log_row").assertDoesNotExist()
            // Clear empties both the rows on screen and the stored DeliveryLog.
            assertEquals(emptyList<DeliveryLog.Entry>(), DeliveryLog.all())
            rule.onNodeWithTag("make_alert").performClick()
            assertEquals("chart", s.tab())
        }
    }

    /** The first sign-in on the chart offers background alerts once; the listener restarts at start when on. */
    @Test
    fun offeredOnceThenRestartedAtStart() {
        // The permission is granted beforehand, so the offer can turn alerts on without asking.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signIn("ann@example.com")
        // Simulates a finished page: onPageFinished, then the answer to the app's check, true for
        // a desk page.
        fun page(s: ActivityScenario<MainActivity>, path: String, desk: Boolean) = s.onActivity { a ->
            val web = shadowOf(a.chart.view)
            web.webViewClient.onPageFinished(a.chart.view, Config.baseUrl + path)
            web.lastEvaluatedJavascriptCallback.onReceiveValue(desk.toString())
        }
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            page(s, "/", true)
            // The first desk page after sign-in turns the offer flag and background alerts on and
            // starts the service.
            assertTrue(Config.bgAutoOffered && Config.backgroundAlerts)
            assertEquals(AlertListenerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
            // The listener is stopped, so a second start would show in nextStartedService.
            Listener.stop(app)
            page(s, "/login", false)
            page(s, "/", true)
            // A later desk page doesn't offer again, so no service is started.
            assertNull(shadowOf(app).nextStartedService)
        }
        Config.backgroundAlerts = true
        // A new launch with background alerts on starts the service without any page.
        ActivityScenario.launch(MainActivity::class.java).use {
            assertEquals(AlertListenerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        }
    }
}
