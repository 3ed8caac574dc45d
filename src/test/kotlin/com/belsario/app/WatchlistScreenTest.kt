/*
 * Exercises the watchlist tab and its home-screen widget, switching Config.server between the test
 * backend and a dead address to bring about offline and failed states. Rows and hits are found by
 * test-tag prefix and ordered by their top edge, so the checked lists follow what is on screen
 * from top to bottom. The first test keeps one watchlist throughout: the added symbol, the cached
 * quote, the delete and the moves each change what the later checks expect.
 */
package com.belsario.app

import android.appwidget.AppWidgetManager
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belsario.app.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // room for every row
class WatchlistScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var backend: Backend
    /**
     * Nothing listens on loopback port 1, so calls to it fail with a connect error.
     */
    private val dead = "http://127.0.0.1:1"

    @Before fun start() { backend = startBackend().apply { release(4, 0) } }
    @After fun stop() = backend.close()

    /**
     * Matches any node whose test tag starts with prefix, such as row_ for rows and hit_ for
     * search hits.
     */
    private fun tagged(prefix: String) = SemanticsMatcher("tag $prefix*") {
        it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true
    }
    /**
     * Sorts by top edge and strips the prefix, so row_NSE:NIFTY reads as NSE:NIFTY, in screen
     * order.
     */
    private fun shown(prefix: String) = rule.onAllNodes(tagged(prefix)).fetchSemanticsNodes()
        .sortedBy { it.boundsInRoot.top }.map { it.config[SemanticsProperties.TestTag].removePrefix(prefix) }
    /**
     * The node's text parts in order, for a row its ticker, name, price and change.
     */
    private fun texts(tag: String) = rule.onNodeWithTag(tag).fetchSemanticsNode().config[SemanticsProperties.Text].map { it.text }
    private fun until(what: String, cond: () -> Boolean) = rule.waitUntil(what, 10_000, cond)
    private fun sortBy(option: String) {
        rule.onNodeWithTag("sort_btn").performClick()
        rule.onNodeWithTag("sort_$option").performClick()
    }

    /** Watchlist: offline status with the error, then with cached quotes at once; refresh on a change, sort orders, move, remove, count, open, widget. */
    @Test
    fun rowsStatusSortMoveRemoveOpen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Config.server = dead // also keeps the widget's own first refresh from caching quotes
        val widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WatchlistWidget::class.java, R.layout.widget_watchlist)
        Watchlist.INSTANCE.add("X:AAA") // no quote on the server
        // Ten minutes before now, in seconds, for the age text checked below.
        val old = System.currentTimeMillis() / 1000 - 600
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.onNodeWithTag("tab_watch").performClick()
            until("offline") { texts("watch_age").single().startsWith("Offline: Failed to connect") }
            // The tab is left and reopened after caching so that its next load sees the cached
            // quotes.
            Watchlist.INSTANCE.cacheQuotes(Quotes(mapOf("NSE:NIFTY" to Quote("NSE:NIFTY", "Nifty", "Nifty 50 Index", 1.0, -1.0, "INR")), old))
            rule.onNodeWithTag("tab_alerts").performClick()
            rule.onNodeWithTag("tab_watch").performClick()
            // A cache time 600 s old reads as "10 min ago".
            until("offline") { texts("watch_age").single().startsWith("Offline. Showing prices from 10 min ago") }
            assertEquals(listOf("NIFTY", "Nifty 50 Index", "1.00", "-1.00%"), texts("row_NSE:NIFTY"))
            // A symbol with no cached quote shows dashes for its price and change.
            assertEquals(listOf("RELIANCE", "NSE", "—", "—"), texts("row_NSE:RELIANCE"))

            Config.server = backend.url
            // Deleting BTCUSDT changes the list, which sets off a refresh from the server that now
            // answers.
            rule.onNodeWithTag("del_BINANCE:BTCUSDT").performClick()
            until("refresh") { texts("row_NSE:NIFTY")[2] == "24318.55" }
            assertEquals("Prices just now. Watchlist prices refresh about once a minute; the chart is live.", texts("watch_age").single())
            // The refresh replaces the cache with a newer time.
            assert(Watchlist.INSTANCE.cachedQuotes()!!.time > old)
            // Five symbols are left after the delete.
            rule.onNodeWithText("5 symbols. No limit.").assertExists()
            // The widget lists the same five symbols in watchlist order; each row's text starts
            // with the ticker.
            assertEquals(listOf("NIFTY", "BANKNIFTY", "RELIANCE", "HDFCBANK", "AAA"), listOf(R.id.w_row0, R.id.w_row1, R.id.w_row2, R.id.w_row3, R.id.w_row4).map {
                shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget).findViewById<TextView>(it).text.toString().substringBefore(' ')
            })

            sortBy("Change % high")
            until("sorted") { shown("row_") == listOf("NSE:RELIANCE", "NSE:NIFTY", "NSE:BANKNIFTY", "NSE:HDFCBANK", "X:AAA") }
            // Outside Manual order the move buttons are hidden.
            assertEquals(0, rule.onAllNodesWithContentDescription("Move up").fetchSemanticsNodes().size)
            sortBy("Change % low")
            until("sorted") { shown("row_") == listOf("NSE:HDFCBANK", "NSE:BANKNIFTY", "NSE:NIFTY", "NSE:RELIANCE", "X:AAA") }
            sortBy("Name")
            // Name order sorts by the ticker after the colon, so X:AAA comes before every NSE
            // symbol.
            until("sorted") { shown("row_") == listOf("X:AAA", "NSE:BANKNIFTY", "NSE:HDFCBANK", "NSE:NIFTY", "NSE:RELIANCE") }
            rule.onNodeWithTag("sort_btn").assertTextEquals("Sort: Name")

            sortBy("Manual")
            // The saved order is NIFTY, BANKNIFTY, RELIANCE, HDFCBANK, AAA; moving NIFTY down and
            // then AAA up gives BANKNIFTY, NIFTY, RELIANCE, AAA, HDFCBANK.
            rule.onNode(hasContentDescription("Move down") and hasAnyAncestor(hasTestTag("row_NSE:NIFTY"))).performClick()
            rule.onNode(hasContentDescription("Move up") and hasAnyAncestor(hasTestTag("row_X:AAA"))).performClick()
            val order = listOf("NSE:BANKNIFTY", "NSE:NIFTY", "NSE:RELIANCE", "X:AAA", "NSE:HDFCBANK")
            until("moved") { shown("row_") == order }
            // The moves are saved in Watchlist as well as shown.
            assertEquals(order, Watchlist.INSTANCE.all())

            rule.onNodeWithTag("row_NSE:RELIANCE").performClick()
            // tab is read on the main thread through onActivity, and the wait repeats until it
            // reads chart.
            until("chart") { var t = ""; scenario.onActivity { t = it.tab.value }; t == "chart" }
            assertEquals("NSE:RELIANCE", Config.lastSymbol)
        }
    }

    /** Search: two characters search after a pause, hit rows, one character clears, a tap adds and clears, a failure shows none. */
    @Test
    fun searchAddsHits() {
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithTag("tab_watch").performClick()
            val search = rule.onNodeWithTag("watch_search")
            // Two characters are enough to search, and ni finds NIFTY and BANKNIFTY.
            search.performTextReplacement("ni")
            until("hits") { shown("hit_") == listOf("NSE:NIFTY", "NSE:BANKNIFTY") }
            // A hit shows its ticker, then its name and exchange with two spaces between them.
            assertEquals(listOf("NIFTY", "Nifty 50 Index  NSE"), texts("hit_NSE:NIFTY"))
            // Cutting the query to one character clears the hits.
            search.performTextReplacement("n")
            until("cleared") { shown("hit_").isEmpty() }
            search.performTextReplacement("apple")
            until("hit") { shown("hit_") == listOf("NASDAQ:AAPL") }
            rule.onNodeWithTag("hit_NASDAQ:AAPL").performClick()
            until("added") { shown("row_").contains("NASDAQ:AAPL") }
            assertEquals("NASDAQ:AAPL", Watchlist.INSTANCE.all().last())
            // Tapping a hit empties both the search field and the hit list.
            assertEquals("", search.fetchSemanticsNode().config[SemanticsProperties.EditableText].text)
            assertEquals(emptyList<String>(), shown("hit_"))

            search.performTextReplacement("nifty")
            until("hits") { shown("hit_").size == 2 }
            // With the dead server the next query fails, and the failed search shows no hits
            // instead of keeping the earlier two.
            Config.server = dead
            search.performTextReplacement("nift")
            until("failed search") { shown("hit_").isEmpty() }
        }
    }
}
