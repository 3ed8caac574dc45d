/*
 * Robolectric tests of the shared Watchlist.INSTANCE. One test covers the default symbol list,
 * removal, adding without duplicates and reordering. The other checks that quotes survive a round
 * trip through the cache. Config.init runs before each test, and both tests expect to start from
 * unsaved storage.
 */
package com.belsario.app

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatchlistTest {
    private val w = Watchlist.INSTANCE

    @Before fun init() = Config.init(ApplicationProvider.getApplicationContext())

    @Test
    fun defaultsUntilSavedThenAddMoveRemove() {
        assertEquals(listOf("NSE:NIFTY", "NSE:BANKNIFTY", "NSE:RELIANCE", "NSE:HDFCBANK", "BINANCE:BTCUSDT"), w.all())
        for (s in w.all()) w.remove(s)
        assertEquals(emptyList<String>(), w.all())
        // The second "A" is dropped, so add keeps only one entry per symbol.
        for (s in listOf("A", "B", "A", "C")) w.add(s)
        assertEquals(listOf("A", "B", "C"), w.all())
        // [A, B, C] becomes [A, C, B]; moving A, which is already first, then changes nothing.
        w.move("C", -1)
        w.move("A", -1)
        assertEquals(listOf("A", "C", "B"), w.all())
        w.remove("C")
        assertEquals(listOf("A", "B"), w.all())
    }

    @Test
    fun quotesCacheRoundTrip() {
        assertEquals(null, w.cachedQuotes())
        // Null name, price, change and currency fields are included to check that nulls also
        // survive the cache.
        val q = Quotes(mapOf("X:A" to Quote("X:A", "A", null, 1.5, -2.0, "USD"), "X:B" to Quote("X:B", "B", "d", null, null, null)), 42L)
        w.cacheQuotes(q)
        assertEquals(q, w.cachedQuotes())
    }
}
