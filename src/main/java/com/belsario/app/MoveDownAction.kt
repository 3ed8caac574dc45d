package com.belsario.app

import P.d0_2

internal class MoveDownAction(
    private val s: String,
    private val syms: d0_2<List<String>>
) : Function0<Unit> {
    override fun invoke() {
        // Moves the symbol one place toward the bottom, then republishes the list.
        Watchlist.INSTANCE.move(s, 1)
        setSymbols(syms, Watchlist.INSTANCE.all())
    }
}
