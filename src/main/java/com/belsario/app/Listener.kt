package com.belsario.app

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Shared status of the listener service, plus the shown-alert watermark
 *  whose updates must not race across threads. */
object Listener {
    enum class State { OFF, CONNECTING, CONNECTED, WAITING, SIGNED_OUT }

    data class Status(
        val state: State,
        val detail: String = "",
        val since: Long = System.currentTimeMillis(),
    )

    private val _status = MutableStateFlow(Status(State.OFF))
    val status: StateFlow<Status> = _status

    internal fun set(s: State, detail: String = "") {
        // Each call restamps since, even when the state is unchanged.
        _status.value = Status(s, detail)
    }

    /** Start (or stop) the foreground [AlertListenerService] and remember the choice. */
    fun start(ctx: Context) {
        // The choice is saved before the service starts, and stop clears it before stopping, so
        // the flag reflects the latest request.
        Config.backgroundAlerts = true
        ctx.startForegroundService(Intent(ctx, AlertListenerService::class.java))
    }
    fun stop(ctx: Context) {
        Config.backgroundAlerts = false
        ctx.stopService(Intent(ctx, AlertListenerService::class.java))
        set(State.OFF)
    }

    /** Atomically decide whether alert [id] is new and should be shown, advancing
     *  the persisted watermark. `@Synchronized` so two callers on different threads
     *  can't both pass. Returns false for ids at or below the watermark. */
    @Synchronized
    fun shouldShow(id: Long): Boolean {
        // With no watermark stored the default -1 lets any id of 0 or more through; repeated or
        // older ids are rejected.
        if (id <= Config.prefs().getLong("last_shown_id", -1L)) return false
        Config.prefs().edit().putLong("last_shown_id", id).apply()
        return true
    }

    /** Records [currentId] as the watermark WITHOUT alerting, only while no
     *  watermark is stored yet. Idempotent. */
    @Synchronized
    fun baseline(currentId: Long) {
        // A stored watermark is never moved here, so only the first baseline counts and existing
        // alerts are not shown as new.
        if (Config.prefs().getLong("last_shown_id", -1L) < 0)
            Config.prefs().edit().putLong("last_shown_id", currentId).apply()
    }
}
