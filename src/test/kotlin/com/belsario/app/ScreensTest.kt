/*
 * Drives the real MainActivity against a test backend that is restarted for each test with
 * release(4, 0). Each test calls launch itself, so sign-ins and Config writes made before that
 * take effect when the activity starts. The helpers wrap activity access and Compose lookups: on
 * runs a block on the activity and returns its value, seen waits for a text or a tag, and tab
 * opens a tab and waits for its screen. Teardown closes the dialogs first, then the scenario, then
 * the backend.
 */
package com.belsario.app

import android.webkit.WebResourceRequest
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.belsario.app.server.Backend
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Inbox, More, plans, app lock, update and push jobs through the real MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var backend: Backend
    private lateinit var scenario: ActivityScenario<MainActivity>
    private val ann = "ann@example.com"

    @Before fun start() { backend = startBackend(); backend.release(4, 0) }
    @After fun stop() {
        // Dialogs are closed first: a dialog window left open outlives its activity here.
        AppUpdate.offer.value = null; on { it.showPlans.value = false }; rule.waitForIdle()
        scenario.close(); backend.close()
    }

    private fun launch() { scenario = ActivityScenario.launch(MainActivity::class.java) }
    /**
     * onActivity runs the block before it returns, so r is set when read; the !! would only fail
     * for a block that returns null.
     */
    private fun <T> on(f: (MainActivity) -> T): T { var r: T? = null; scenario.onActivity { r = f(it) }; return r!! }
    private fun tag(t: String): SemanticsNodeInteraction = rule.onNodeWithTag(t)
    private fun text(t: String): SemanticsNodeInteraction = rule.onNodeWithText(t)
    /**
     * Texts match as substrings and tags match exactly; the wait gives up after ten seconds.
     */
    private fun seen(t: String, byTag: Boolean = false) = rule.waitUntil(10_000) {
        (if (byTag) rule.onAllNodesWithTag(t) else rule.onAllNodesWithText(t, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }
    /**
     * Scrolls first so that rows below the visible part of a screen can still be clicked.
     */
    private fun click(n: SemanticsNodeInteraction) = n.performScrollTo().performClick()
    private fun tab(t: String) { tag("tab_$t").performClick(); seen("screen_$t", true) }
    /** The chart page arrives on the desk (window.APP present), as a signed-in page load reports it. */
    private fun deskLoaded() = on { a ->
        shadowOf(a.chart.view).webViewClient.onPageFinished(a.chart.view, Config.baseUrl + "/")
        // Passing "true" to the callback of the page's last JavaScript evaluation completes the
        // check that onPageFinished started.
        shadowOf(a.chart.view).lastEvaluatedJavascriptCallback.onReceiveValue("true")
    }

    /** Inbox: rows, open (marks read, opens the href), Read all, Clear with its question, empty, signed out, failure. */
    @Test
    fun inbox() {
        signIn(ann)
        backend.notify(ann, "Note", "", kind = "note")
        // notify returns the stored row as JSON, and its id makes up the row's tag inbox_<id>.
        val id = backend.notify(ann, "NIFTY up", "crossed 25000", href = "symbol:NSE:NIFTY").getLong("id")
        launch()
        tab("inbox")
        seen("inbox_$id", true)
        seen("crossed 25000"); seen("  note")
        // The badge counts both rows before either one is opened.
        waitFor("badge 2") { on { it.unread.intValue } == 2 }
        // Opening the row marks it read and follows its symbol href: the tab switches to chart and
        // NSE:NIFTY becomes the last symbol.
        tag("inbox_$id").performClick()
        waitFor("read and opened") { on { it.unread.intValue == 1 && it.tab.value == "chart" } && Config.lastSymbol == "NSE:NIFTY" }
        tab("inbox")
        tag("read_all").performClick()
        waitFor("all read") { on { it.unread.intValue } == 0 }
        text("Clear").performClick(); seen("Clear inbox?")
        // Cancel leaves the inbox as it was, which the row still being there confirms.
        text("Cancel").performClick(); rule.waitForIdle()
        text("Clear inbox?").assertDoesNotExist(); tag("inbox_$id").assertExists()
        text("Clear").performClick(); seen("Clear inbox?")
        // The second node with the text Clear is the dialog's confirm button, not the Clear that
        // opened the dialog.
        rule.onAllNodesWithText("Clear")[1].performClick()
        seen("No messages yet. Fired alerts show here.")
        // The session is dropped only in the app; leaving the inbox and coming back makes it load
        // again as signed out.
        Session.clear()
        tag("tab_chart").performClick(); tab("inbox")
        seen("Sign in to see your alerts and messages.")
        text("Sign in").performClick()
        waitFor("sign-in page") { on { it.tab.value == "chart" && shadowOf(it.chart.view).lastLoadedUrl.endsWith("/login") } }
        // With the backend gone the inbox load fails, and its error text starts with "Could not
        // load: ".
        backend.close()
        tab("inbox"); seen("Could not load: ")
    }

    /** More: account row, app lock switch, timeframes editor, links, Connect, Sign out; then Delete account. */
    @Test
    fun more() {
        signIn(ann)
        launch()
        deskLoaded()
        // After the signed-in page load, the app registers a push token with the backend for this
        // account.
        waitFor("push token") { backend.tokens(ann).isNotEmpty() }
        tab("more")
        seen("Signed in as $ann")
        tag("plan_name").assertExists()
        click(tag("lock_switch"))
        assertTrue(Config.appLock)
        // Unknown entries such as zz are dropped and the rest kept in order, with commas and
        // spaces both separating entries: "5, 60 zz,D" gives 5, 60, D.
        tag("tf_edit").performTextReplacement("5, 60 zz,D")
        assertEquals(listOf("5", "60", "D"), Config.timeframes)
        // An edit with no valid entries keeps the saved list instead of emptying it.
        tag("tf_edit").performTextReplacement("zz")
        assertEquals(listOf("5", "60", "D"), Config.timeframes)
        click(text("Reset to defaults"))
        assertEquals(Config.defaultTimeframes, Config.timeframes)
        click(tag("privacy_link"))
        assertEquals(Config.baseUrl + "/privacy", on { shadowOf(it).nextStartedActivity.dataString })
        click(text("Terms"))
        assertEquals(Config.baseUrl + "/terms", on { shadowOf(it).nextStartedActivity.dataString })
        // Sign out ends the session, removes the token from the server and turns the listener off;
        // the three waits below check each part.
        click(tag("signout_btn"))
        waitFor("signed out") { !Session.signedIn }
        waitFor("token dropped") { backend.tokens(ann).isEmpty() }
        waitFor("listener off") { Listener.status.value.state == Listener.State.OFF }
        seen("signin_btn", true)
        click(tag("signin_btn"))
        waitFor("sign-in page") { on { it.tab.value == "chart" && shadowOf(it.chart.view).lastLoadedUrl.endsWith("/login") } }

        // Second part: sign in again and delete the account from the same screen.
        signIn(ann)
        tab("more"); seen("Signed in as $ann")
        click(tag("delete_account_btn"))
        seen("Delete account?")
        // Index 1 is the dialog's confirm button; index 0 is the button that opened the dialog.
        rule.onAllNodesWithText("Delete account")[1].performClick()
        seen("signin_btn", true)
        // notify failing for this account shows that the server no longer has it.
        waitFor("account deleted") { runCatching { backend.notify(ann, "x", "") }.isFailure && !Session.signedIn }
        click(text("Connect"))
        // Connect opens the backend's login page in the chart tab.
        waitFor("chart reopened") { on { it.tab.value == "chart" && shadowOf(it.chart.view).lastLoadedUrl == backend.url + "/login" } }
    }

    /** Plans: the plan section and the plans dialog, from Upgrade and from a billing path of the chart. */
    @Test
    fun plans() {
        backend.playOn = false // Play Billing has no store here either way (PlayStoreTest); billing stays out of this test
        signIn(ann)
        launch()
        tab("more")
        seen("Essential")
        rule.mainClock.autoAdvance = false // the dialog's "Loading plans..." spinner never lets Compose idle
        click(tag("upgrade_btn"))
        // With the clock paused, time is moved forward by hand so the dialog can compose and start
        // loading.
        rule.mainClock.advanceTimeBy(100)
        waitFor("plans loaded") { PlayStore.offers.value != null }
        rule.mainClock.advanceTimeBy(100)
        seen("Plans can't be bought in the app yet.")
        // Without billing, each plan is still listed but can't be chosen: there is no Choose
        // button, and buy_premium is disabled.
        text("Premium").assertExists(); text("Choose Premium").assertDoesNotExist()
        tag("buy_premium").assertIsNotEnabled()
        tag("plans_yearly").performClick(); rule.waitForIdle()
        // Switching to yearly labels three nodes "Not available yet".
        assertTrue(rule.onAllNodesWithText("Not available yet").fetchSemanticsNodes().size == 3)
        tag("plans_close").performClick()
        waitFor("closed") { !on { it.showPlans.value } }
        // A made-up main-frame GET with a user gesture, aimed at the site's /pricing path.
        val pricing = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(Config.baseUrl + "/pricing")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The chart's WebView client handles the pricing link itself by returning true, and the
        // app opens the plans instead.
        assertTrue(on { shadowOf(it.chart.view).webViewClient.shouldOverrideUrlLoading(it.chart.view, pricing) })
        seen("screen_plans", true)
    }

    /** App lock: locked at start with a screen lock (back moves the app away, Unlock and a confirmed prompt lift it), again
     *  after 30 s away, not after less; without a screen lock the lock lifts with a toast. */
    @Test
    fun appLock() {
        Config.appLock = true
        // The ShadowBiometricManager decides whether the app sees a screen lock as set.
        val bio = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            Config.app.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
        bio.setCanAuthenticate(true)
        launch()
        seen("Unlock")
        // While the app is locked, back moves the task to the back and does not lift the lock.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        assertTrue(on { shadowOf(it).isTaskMovedToBack })
        text("Unlock").performClick()
        // Completes the open biometric prompt as a successful authentication.
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor("unlocked") { !on { it.locked.value } }
        // Stopping and resuming straight away is well under 30 s, so the app stays unlocked.
        scenario.moveToState(Lifecycle.State.CREATED); scenario.moveToState(Lifecycle.State.RESUMED)
        assertTrue(!on { it.locked.value })
        scenario.moveToState(Lifecycle.State.CREATED)
        // stoppedAt is set 31 s in the past through reflection, so the next resume counts as more
        // than 30 s away without any waiting.
        on { a -> MainActivity::class.java.getDeclaredField("stoppedAt").apply { isAccessible = true }.setLong(a, System.currentTimeMillis() - 31_000) }
        // With no screen lock now, the relock on resume shows the toast and leaves the app
        // unlocked.
        bio.setCanAuthenticate(false)
        scenario.moveToState(Lifecycle.State.RESUMED)
        assertEquals("Set a screen lock in Android settings to use App lock.", ShadowToast.getTextOfLatestToast())
        assertTrue(!on { it.locked.value })
    }

    /** Update prompt: an optional offer (Later remembers it), then a forced one that back can't dismiss. */
    @Test
    fun updateDialog() {
        launch()
        // Later stores the 7, and the false here versus the true below picks the optional dialog
        // or the forced one.
        AppUpdate.offer.value = AppUpdate.Info(7, false, "1.3.0", "Faster charts.", backend.url + "/x.apk")
        seen("A new version is available")
        text("BelsaRio (1.3.0) is ready to install.\n\nFaster charts.").assertExists()
        text("Later").performClick()
        waitFor("put off") { AppUpdate.offer.value == null }
        // Later saves the put-off offer's 7 under the key later in the update preferences.
        assertEquals(7, Config.app.getSharedPreferences("update", 0).getInt("later", 0))
        AppUpdate.offer.value = AppUpdate.Info(8, true, "1.4.0", "", backend.url + "/x.apk")
        seen("Update needed")
        text("Later").assertDoesNotExist()
        // pressBackUnconditionally doesn't fail if back would leave the app; the forced dialog has
        // to stay either way.
        androidx.test.espresso.Espresso.pressBackUnconditionally()
        text("Update needed").assertExists()
        text("Update").performClick()
        // The apk link may be started from the activity or from the application, so both are
        // checked.
        assertEquals(backend.url + "/x.apk", on { shadowOf(it).nextStartedActivity?.dataString ?: shadowOf(it.application).nextStartedActivity.dataString })
        // Pressing Update leaves the forced dialog on screen.
        text("Update needed").assertExists()
    }

    /** Push: the token is registered on sign-in and a pushed alert shows once (More's Sign out drops the token). */
    @Test
    fun push() {
        signIn(ann)
        launch()
        deskLoaded()
        waitFor("token registered") { backend.tokens(ann).size == 1 }
        // The push data carries a JSON frame of type notify that wraps the item, under the data
        // key frame.
        val item = JSONObject().put("id", 50).put("title", "Pushed").put("kind", "alert")
        val frame = JSONObject().put("t", "notify").put("item", item).toString()
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        // The same frame is delivered twice but logged once, with detail push, which the count of
        // 1 checks.
        repeat(2) { service.onMessageReceived(RemoteMessage.Builder("app").addData("frame", frame).build()) }
        assertEquals(1, DeliveryLog.all().count { it.what.endsWith("Pushed") && it.detail == "push" })
    }
}
