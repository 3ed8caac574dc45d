package com.belsario.app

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
import com.belsario.app.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/** J2, J3, J13, J14: the chart tab through MainActivity, its WebView driven as the page would. */
@RunWith(RobolectricTestRunner::class)
class ChartTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var backend: Backend
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before fun start() { backend = startBackend(); backend.release(4, 0) }
    @After fun stop() { scenario.close(); backend.close() }

    private fun <T> act(f: (MainActivity) -> T): T { var r: T? = null; scenario.onActivity { r = f(it) }; return r as T }
    private fun web(): ShadowWebView = act { shadowOf(it.chart.view) }
    private fun view(): WebView = act { it.chart.view }
    /** The page's answer to the last script the app ran. */
    private fun answer(json: String) = act { shadowOf(it.chart.view).lastEvaluatedJavascriptCallback.onReceiveValue(json) }
    /** A page finished loading; [desk]: the page has window.APP. */
    private fun finish(url: String, desk: Boolean) {
        act { web().webViewClient.onPageFinished(it.chart.view, url) }
        answer("$desk")
        rule.waitForIdle()
    }
    private fun req(url: String, main: Boolean = true) = object : WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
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
        Watchlist.INSTANCE.cacheQuotes(Quotes(mapOf("NSE:NIFTY" to Quote("NSE:NIFTY", "NIFTY", null, 24318.55, -0.4, "INR")), 1))
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Opening NSE  24318.55  -0.40% ...").assertExists()

        // A main-frame error: the offline page; Retry loads again.
        act { web().webViewClient.onReceivedError(view(), req(Config.baseUrl + "/"), object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }) }
        rule.onNodeWithText("No connection to BelsaRio").assertExists()
        val reloads = web().reloadInvocations
        rule.onNodeWithTag("retry").performClick()
        assertTrue(web().reloadInvocations > reloads || web().lastLoadedUrl == Config.baseUrl + "/")
        rule.onNodeWithText("Opening NSE  24318.55  -0.40% ...").assertExists()

        // The desk: a chip per timeframe, labelled; a chip sets the live chart's timeframe.
        finish(Config.baseUrl + "/", desk = true)
        Config.defaultTimeframes.forEach { rule.onNodeWithTag("tf_$it").assertExists() }
        rule.onNodeWithText("1h").performClick()
        assertTrue(web().lastEvaluatedJavascript, web().lastEvaluatedJavascript.endsWith("a.active.symbol,\"60\")})()"))

        // Drawings: the count the page reports; Stop drawing disarms and closes.
        fun drawings(n: Int) {
            rule.onNodeWithTag("drawings_btn").performScrollTo().performClick()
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

    private companion object { const val ANA = "ana@example.com" }
}
