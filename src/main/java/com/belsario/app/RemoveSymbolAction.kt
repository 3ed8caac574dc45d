package com.belsario.app

import P.d0_2

internal class RemoveSymbolAction(
    private val s: String,
    private val activity: MainActivity,
    private val syms: d0_2<List<String>>
) : Function0<Unit> {
    override fun invoke() {
        Watchlist.INSTANCE.remove(s)
        setSymbols(syms, Watchlist.INSTANCE.all())
        // Widgets are refreshed so they stop showing the removed symbol.
        WatchlistWidget.refreshAll(activity)
    }
}
