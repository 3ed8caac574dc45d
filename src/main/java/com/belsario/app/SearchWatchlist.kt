/*
 * Searches symbols for the watchlist: under two characters it clears the hits at once, otherwise
 * it waits 300 ms, searches on the IO dispatcher and keeps the first twelve hits.
 */
package com.belsario.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Debounced symbol search; failures other than cancellation leave an empty hit list.
internal suspend fun searchWatchlist(query: MutableState<String>, hits: MutableState<List<SymbolHit>>) {
    val q = queryText(query)
    if (q.length < 2) {
        setHits(hits, emptyList())
        return
    }
    // If the coroutine is cancelled during this wait, delay throws and no search is started.
    delay(300L)
    // The query is read again after the delay, so the search uses any text typed meanwhile.
    val found = runCatching { withContext(Dispatchers.IO) { watchlistSearch(query) } }
        .onFailure { if (it is java.util.concurrent.CancellationException) throw it }.getOrDefault(emptyList())
    setHits(hits, found.take(12))
}
