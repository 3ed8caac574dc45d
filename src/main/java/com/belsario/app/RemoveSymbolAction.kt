/*
 * Removes s from the shared Watchlist, passes Watchlist.all() to setSymbols for syms, then calls
 * WatchlistWidget.refreshAll with the activity.
 */
package com.belsario.app

import androidx.compose.runtime.MutableState

internal class RemoveSymbolAction(
    private val s: String,
    private val activity: MainActivity,
    private val syms: MutableState<List<String>>
) : Function0<Unit> {
    override fun invoke() {
        Watchlist.INSTANCE.remove(s)
        setSymbols(syms, Watchlist.INSTANCE.all())
        WatchlistWidget.refreshAll(activity)
    }
}
