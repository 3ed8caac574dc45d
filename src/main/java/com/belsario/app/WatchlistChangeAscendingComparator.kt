package com.belsario.app

import java.util.Comparator

// Orders watchlist entries by quote change, entries without a change last.
class WatchlistChangeAscendingComparator<T> : Comparator<T> {

    /**
     * A missing quote or change becomes positive infinity, so it sorts after any finite change,
     * e.g. -1.5, 2.0, then missing.
     */
    override fun compare(first: T, second: T): Int {
        val firstQuote = (first as Pair<*, *>).second as Quote?
        val firstChange: Double = firstQuote?.change ?: Double.POSITIVE_INFINITY
        val secondQuote = (second as Pair<*, *>).second as Quote?
        val secondChange: Double = secondQuote?.change ?: Double.POSITIVE_INFINITY
        return compareValues(firstChange, secondChange)
    }
}
