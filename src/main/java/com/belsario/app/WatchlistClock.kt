package com.belsario.app

import androidx.compose.runtime.MutableLongState

import kotlinx.coroutines.delay

// Refreshes the watchlist's current time once a second.
internal suspend fun watchlistClock(now: MutableLongState) {
    // The loop ends only when the calling coroutine is cancelled, since delay throws then.
    while (true) {
        // The first update arrives one second after start, not immediately.
        delay(1000L)
        MainActivity.setWatchlistNow(now, System.currentTimeMillis())
    }
}
