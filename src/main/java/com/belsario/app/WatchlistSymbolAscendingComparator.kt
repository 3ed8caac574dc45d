package com.belsario.app

import a.a_2

import java.util.Comparator

import r3.f_2

// Orders watchlist entries by their displayed symbol.
class WatchlistSymbolAscendingComparator<T> : Comparator<T> {

    /**
     * Compares only the f_2.l0(symbol, ':') text that rows display, not the full symbol string.
     */
    override fun compare(first: T, second: T): Int {
        return a_2.m(
            f_2.l0((first as U2.h_2<*, *>).f as String, ':'),
            f_2.l0((second as U2.h_2<*, *>).f as String, ':')
        )
    }
}
