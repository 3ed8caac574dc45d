package com.belsario.app

import java.util.Comparator

// Orders watchlist entries by quote change, highest first; entries without a change last.
class WatchlistChangeDescendingComparator<T> : Comparator<T> {

    /**
     * The arguments are swapped to reverse the order. Missing values become negative infinity so
     * they still come last, e.g. 2.0, -1.5, then missing.
     */
    override fun compare(first: T, second: T): Int {
        val secondQuote = (second as Pair<*, *>).second as Quote?
        val secondChange: Double = secondQuote?.change ?: Double.NEGATIVE_INFINITY
        val firstQuote = (first as Pair<*, *>).second as Quote?
        val firstChange: Double = firstQuote?.change ?: Double.NEGATIVE_INFINITY
        return compareValues(secondChange, firstChange)
    }
}
