/*
 * Adds hit.key to the shared Watchlist, hands Watchlist.all() to setSymbols for syms, then passes
 * an empty string to setQuery.
 */
package com.belsario.app

import androidx.compose.runtime.MutableState

internal class AddSymbolAction(
    private val hit: SymbolHit,
    private val syms: MutableState<List<String>>,
    private val query: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        Watchlist.INSTANCE.add(hit.key)
        setSymbols(syms, Watchlist.INSTANCE.all())
        setQuery(query, "")
    }
}
