package com.belsario.app

import java.util.Comparator

// Orders watchlist entries by their displayed symbol.
class WatchlistSymbolAscendingComparator<T> : Comparator<T> {

    /**
     * Compares only the substringAfter(':') text that rows display, not the full symbol string.
     */
    override fun compare(first: T, second: T): Int {
        return compareValues(
            ((first as Pair<*, *>).first as String).substringAfter(':'),
            ((second as Pair<*, *>).first as String).substringAfter(':')
        )
    }
}
