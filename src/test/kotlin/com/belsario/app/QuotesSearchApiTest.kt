/*
 * Calls Api.quotes and Api.search against the test backend without signing in first, so both calls
 * work for a signed-out user.
 */
package com.belsario.app

import com.belsario.app.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The watchlist's, search's and widget's server calls through Api: quotes for the watchlist symbols, and symbol search. */
@RunWith(RobolectricTestRunner::class)
class QuotesSearchApiTest {
    private lateinit var backend: Backend

    @Before fun start() { backend = startBackend() }
    @After fun stop() = backend.close()

    @Test
    fun quotesForTheGivenSymbolsAndSearchHitsWithAKey() {
        // A symbol the server doesn't know is left out of rows, and the call still succeeds.
        val q = Api.quotes(listOf("NSE:NIFTY", "NASDAQ:AAPL", "NSE:NOSUCH"))
        assertEquals(setOf("NSE:NIFTY", "NASDAQ:AAPL"), q.rows.keys)
        assertEquals(Quote("NASDAQ:AAPL", "Apple", "Apple Inc", 229.87, -0.12, "USD"), q.rows["NASDAQ:AAPL"])
        // time is in epoch seconds, so it is compared with the clock divided by 1000, with up to a
        // minute of slack.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - q.time) < 60)

        // "nifty" also matches a row without a key (a futures series), which the app drops.
        val hits = Api.search(" Nifty ")
        assertEquals(listOf("NSE:NIFTY", "NSE:BANKNIFTY"), hits.map { it.key })
        assertEquals(SymbolHit("NSE:BANKNIFTY", "BANKNIFTY", "Nifty Bank Index", "NSE", "index"), hits[1])
    }
}
