package com.belsario.app

import P.d0_2

internal class AddSymbolAction(
    private val hit: SymbolHit,
    private val syms: d0_2<List<String>>,
    private val query: d0_2<String>
) : Function0<Unit> {
    override fun invoke() {
        Watchlist.INSTANCE.add(hit.key)
        // Re-reads the whole list after adding, so the screen matches Watchlist.
        setSymbols(syms, Watchlist.INSTANCE.all())
        setQuery(query, "")
    }
}
