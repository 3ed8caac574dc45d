/*
 * Calls Watchlist.move(s, -1), the opposite step of the +1 action, then passes Watchlist.all() to
 * setSymbols with syms.
 */
package com.belsario.app

import androidx.compose.runtime.MutableState

internal class MoveUpAction(
    private val s: String,
    private val syms: MutableState<List<String>>
) : Function0<Unit> {
    override fun invoke() {
        Watchlist.INSTANCE.move(s, -1)
        setSymbols(syms, Watchlist.INSTANCE.all())
    }
}
