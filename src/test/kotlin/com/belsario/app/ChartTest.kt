/*
 * Exercises the chart tab of MainActivity under Robolectric against a local Backend, driving the
 * chart's ShadowWebView by calling its client callbacks and answering evaluated scripts as the
 * page would. Compose tags and texts check the overlays and sheets. One test covers the loading
 * and offline overlays, timeframe chips and the drawings sheet; one covers links and intents that
 * pick the tab and the URL, including a symbol that waits for sign-in; one covers page events:
 * intercepted URLs, the bridge's share and save, download cookies, file choosers and a renderer
 * crash.
 */
package com.belsario.app

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.belsario.app.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.io.ByteArrayOutputStream

/** The chart tab through MainActivity, its WebView driven as the page would. */
@RunWith(RobolectricTestRunner::class)
class ChartTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var backend: Backend
    private lateinit var scenario: ActivityScenario<MainActivity>

    /**
     * Latest and minimum at or below this build, so no update dialog covers the chart.
     */
    @Before fun start() { backend = startBackend(); backend.release(4, 0) }
    /**
     * The scenario is closed here, so every test must assign it.
     */
    @After fun stop() { scenario.close(); backend.close() }

    /**
     * Runs f on the activity and hands back its result through a captured variable; the cast is
     * unchecked, so a nullable T may come back null.
     */
    private fun <T> act(f: (MainActivity) -> T): T { var r: T? = null; scenario.onActivity { r = f(it) }; return r as T }
    private fun web(): ShadowWebView = act { shadowOf(it.chart.view) }
    private fun view(): WebView = act { it.chart.view }
    /** The page's answer to the last script the app ran. */
    private fun answer(json: String) = act { shadowOf(it.chart.view).lastEvaluatedJavascriptCallback.onReceiveValue(json) }
    /** A page finished loading; [desk]: the page has window.APP. */
    private fun finish(url: String, desk: Boolean) {
        // On finish the app evaluates a script on the page, and answer replies to it; the callback
        // must be answered after onPageFinished has run.
        act { web().webViewClient.onPageFinished(it.chart.view, url) }
        answer("$desk")
        rule.waitForIdle()
    }
    /**
     * main tells a main-frame request from a subresource; the error handling and URL overriding
     * both depend on it.
     */
    private fun req(url: String, main: Boolean = true) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = main
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun overlayOfflineTimeframesAndDrawings() {
        signIn(ANA)
        Config.lastSymbol = "NSE:NIFTY"
        // The cached quote feeds the loading text: 24318.55 shows as "24318.55" and -0.4 as
        // "-0.40%", through fmtPrice and fmtChange.
        Watchlist.INSTANCE.cacheQuotes(Quotes(mapOf("NSE:NIFTY" to Quote("NSE:NIFTY", "NIFTY", null, 24318.55, -0.4, "INR")), 1))
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Opening NSE  24318.55  -0.40% ...").assertExists()

        // A main-frame error: the offline page; Retry loads the page again.
        act { web().webViewClient.onPageStarted(it.chart.view, Config.baseUrl + "/", null) }
        val error = object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        act { web().webViewClient.onReceivedError(view(), req(Config.baseUrl + "/app.js", main = false), error) }
        rule.onNodeWithTag("chart_loading").assertExists() // a failed subresource isn't the page
        // Only a main-frame error brings up the offline page.
        act { web().webViewClient.onReceivedError(view(), req(Config.baseUrl + "/"), error) }
        rule.onNodeWithText("No connection to BelsaRio").assertExists()
        val reloads = web().reloadInvocations
        rule.onNodeWithTag("retry").performClick()
        // Retry calls reload exactly once and brings the loading overlay back.
        assertEquals(reloads + 1, web().reloadInvocations)
        rule.onNodeWithText("Opening NSE  24318.55  -0.40% ...").assertExists()

        // The desk: a chip per timeframe, labelled; a chip sets the live chart's timeframe.
        finish(Config.baseUrl + "/", desk = true)
        Config.defaultTimeframes.forEach { rule.onNodeWithTag("tf_$it").assertExists() }
        rule.onNodeWithText("1h").performClick()
        // The "1h" chip is timeframe "60", which the script passes for the active chart.
        assertTrue(web().lastEvaluatedJavascript, web().lastEvaluatedJavascript.endsWith("a.active.symbol,\"60\")})()"))

        // Drawings: the count the page reports; Stop drawing disarms and closes.
        fun drawings(n: Int) {
            rule.onNodeWithTag("drawings_btn").performScrollTo().performClick()
            // The reply is a JSON string that holds JSON, as evaluateJavascript returns string
            // results quoted.
            answer("\"{\\\"symbol\\\":\\\"NSE:NIFTY\\\",\\\"tf\\\":\\\"60\\\",\\\"drawings\\\":$n}\"")
            rule.waitForIdle()
        }
        drawings(1)
        rule.onNodeWithText("1 drawing on this chart, saved with your layout.").assertExists()
        rule.onNodeWithTag("stop_drawing").performClick()
        assertEquals("window.APP&&APP.setTool&&APP.setTool(null)", web().lastEvaluatedJavascript)
        rule.onNodeWithTag("stop_drawing").assertDoesNotExist()

        drawings(0)
        rule.onNodeWithText("0 drawings on this chart, saved with your layout.").assertExists()
        // With no drawings, Remove all is disabled.
        rule.onNodeWithTag("remove_drawings").assertIsNotEnabled()
        rule.onNodeWithText("Close").performClick()

        // Remove all asks first; Keep only hides the question; Remove removes and closes.
        drawings(3)
        rule.onNodeWithTag("remove_drawings").performClick()
        rule.onNodeWithText("Remove all 3?").assertExists()
        rule.onNodeWithText("Keep").performClick()
        rule.onNodeWithText("Remove all 3?").assertDoesNotExist()
        rule.onNodeWithText("3 drawings on this chart, saved with your layout.").assertExists()
        rule.onNodeWithTag("remove_drawings").performClick()
        rule.onNodeWithTag("remove_confirm").performClick()
        assertEquals("window.APP&&APP.removeDrawings&&APP.removeDrawings()", web().lastEvaluatedJavascript)
        rule.onNodeWithTag("stop_drawing").assertDoesNotExist()
    }

    @Test
    fun linksOpenSymbolsTabsAndPages() {
        signIn(ANA)
        val app = ApplicationProvider.getApplicationContext<Context>()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/symbols/NSE-NIFTY-F/"), app, MainActivity::class.java)
        scenario = ActivityScenario.launch(view.putExtra("tab", "more"))
        // The path "/symbols/NSE-NIFTY-F/" opens symbol "NSE:NIFTY-F", encoded as %3A; the tab
        // extra "more" gives way to the chart tab.
        assertEquals(Config.baseUrl + "/?symbol=NSE%3ANIFTY-F", web().lastLoadedUrl)
        assertEquals("chart", act { it.tab.value })
        fun send(vararg extras: Pair<String, String>) {
            val i = Intent(app, MainActivity::class.java).apply { extras.forEach { (k, v) -> putExtra(k, v) } }
            // Delivers the intent as onNewIntent to the running activity.
            act { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, i) }
            rule.waitForIdle()
        }
        send("tab" to "inbox")
        rule.onNodeWithTag("screen_inbox").assertExists()
        send("tab" to "more", "href" to "symbol:NASDAQ:AAPL")
        assertEquals(Config.baseUrl + "/?symbol=NASDAQ%3AAAPL", web().lastLoadedUrl)
        assertEquals("chart", act { it.tab.value })
        // A plain path href loads that path on the base URL and shows the loading overlay.
        send("tab" to "watch", "href" to "/alerts?x=1")
        assertEquals(Config.baseUrl + "/alerts?x=1", web().lastLoadedUrl)
        rule.onNodeWithTag("chart_loading").assertExists()
        // Signed out, a symbol waits for sign-in: the login page opens and the first desk page opens the symbol.
        CookieManager.getInstance().removeAllCookies(null)
        send("href" to "symbol:BINANCE:BTCUSDT")
        assertEquals(Config.baseUrl + "/login", web().lastLoadedUrl)
        finish(Config.baseUrl + "/", desk = true)
        // The pending symbol opens on the first desk page, in the active chart's timeframe.
        assertTrue(web().lastEvaluatedJavascript.contains("a.loadChart(a.active,\"BINANCE:BTCUSDT\",a.active.tf)"))
    }

    @Test
    fun pageEventsBridgeDownloadsChooserAndCrash() {
        signIn(ANA)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
        // Two alerts before the desk appears, so the unread count read at that point is 2.
        repeat(2) { backend.notify(ANA, "Alert $it", "NIFTY crossed") }
        // The desk appears: unread count, push token, the background-alerts offer (the permission asked).
        finish(Config.baseUrl + "/", desk = true)
        // Waits both for the unread count and for the push token to reach the backend, which
        // register does on a background thread.
        waitFor("unread and push") { act { it.unread.intValue } == 2 && backend.tokens(ANA).size == 1 }
        assertTrue(Config.bgAutoOffered)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, act { shadowOf(it).lastRequestedPermission.requestedPermissions.single() })

        val app = ApplicationProvider.getApplicationContext<Application>()
        fun go(url: String) = act { web().webViewClient.shouldOverrideUrlLoading(it.chart.view, req(url)) }.also { rule.waitForIdle() }
        // A Google sign-in URL is intercepted and a dialog shows in place of the page.
        assertTrue(go(Config.baseUrl + "/auth/google?next=%2F"))
        rule.onNodeWithText("Google sign-in").assertExists()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Google sign-in").assertDoesNotExist()
        // A checkout URL opens the plans sheet; closing it sets showPlans back to false.
        assertTrue(go(Config.baseUrl + "/checkout/plus"))
        rule.onNodeWithTag("plans_close").performClick()
        assertFalse(act { it.showPlans.value })
        val loaded = web().lastLoadedUrl
        // A link to another host opens outside the app and the WebView stays on its page.
        assertTrue(go("https://example.org/news"))
        assertEquals(Uri.parse("https://example.org/news"), shadowOf(app).nextStartedActivity.data)
        assertEquals(loaded, web().lastLoadedUrl)
        // A page on the base URL is not overridden, so the WebView loads it.
        assertFalse(go(Config.baseUrl + "/layouts"))

        // The bridge (a web message listener, which Robolectric's WebView doesn't deliver to): share and save.
        val bridge = ChartWeb::class.java.getDeclaredMethod("bridge", String::class.java).apply { isAccessible = true }
        fun post(json: String) = act { bridge.invoke(it.chart, json) }
        post("""{"t":"share","text":"NIFTY 24,318"}""")
        shadowOf(app).nextStartedActivity.let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            assertEquals("NIFTY 24,318", it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        }
        val saved = ByteArrayOutputStream() // the first row inserted is 1
        // The stream is registered for the Downloads row with id 1, where the saved bytes must
        // land.
        act { shadowOf(it.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), saved) }
        // The slash in the name becomes an underscore in the saved file name.
        post("""{"t":"save","name":"a/b.txt","mime":"text/plain","b64":"aGVsbG8="}""")
        assertEquals("Saved to Downloads: a_b.txt" to "hello", ShadowToast.getTextOfLatestToast() to saved.toString())
        // Content that doesn't decode as Base64 gives the error toast.
        post("""{"t":"save","name":"c.txt","mime":"text/plain","b64":"@@"}""")
        assertEquals("That file could not be saved.", ShadowToast.getTextOfLatestToast())

        // Downloads: the session cookie goes only with the base URL's.
        val dm = shadowOf(app.getSystemService(DownloadManager::class.java)).also { ShadowDownloadManager.reset() }
        for (url in listOf(Config.baseUrl + "/export/a.csv", "https://cdn.example.org/b.csv"))
            act { web().downloadListener.onDownloadStart(url, "UA", "attachment; filename=x.csv", "text/csv", 5) }
        val cookies = (0..1).map { id -> Shadow.extract<ShadowRequest>(dm.getRequest(id.toLong())).requestHeaders.any { it.first == "Cookie" } }
        // Only the base URL's download carries the Cookie header.
        assertEquals(listOf(true, false), cookies)

        // File choosers: each is answered exactly once; a replaced one, and one with no picker on the phone, with null.
        // (A picked result goes through FileChooserParams.parseResult, which needs a real WebView provider.)
        val answers = mutableListOf<String>()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        }
        // The first two choosers are replaced by the next one and answered null; the third finds
        // no picker with activity checks on and is also answered null.
        for (n in 1..3) {
            if (n == 3) shadowOf(app).checkActivities(true)
            assertTrue(act { web().webChromeClient.onShowFileChooser(it.chart.view, { v -> answers += "$n:${v?.size}" }, params) })
        }
        // Activity checks go back off so later starts aren't checked.
        shadowOf(app).checkActivities(false)
        assertEquals(listOf("1:null", "2:null", "3:null") to "No file picker on this phone.", answers to ShadowToast.getTextOfLatestToast())

        // The renderer crashes: a new chart view is put on screen.
        val old = view()
        // A crashed renderer leaves the old view destroyed and a new chart view attached in its
        // place.
        act { web().webViewClient.onRenderProcessGone(old, object : RenderProcessGoneDetail() {
            override fun didCrash() = true
            override fun rendererPriorityAtExit() = 0
        }) }
        rule.waitForIdle()
        assertTrue(shadowOf(old).wasDestroyCalled())
        assertTrue(view() !== old && view().parent != null && view().isAttachedToWindow)
    }

    private companion object { const val ANA = "ana@example.com" }
}
