package com.belsario.app

/** One symbol search hit; [key] is what the watchlist stores. */
data class SymbolHit(val key: String, val symbol: String, val desc: String, val exch: String, val type: String)
