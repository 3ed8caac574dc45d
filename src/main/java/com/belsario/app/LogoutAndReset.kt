package com.belsario.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers

// Drops the push registration and the server session off the main thread, then stops the
// listener, clears the local session and returns to the chart tab.
internal suspend fun logoutAndReset(activity: MainActivity, me: MutableState<*>) {
    // If this throws, the listener keeps running and the local session is kept.
    s3.v_2.u(Dispatchers.IO) { unregisterAndLogout() }
    Listener.stop(activity)
    Session.clear()
    MainActivity.setUserName(me, "")
    activity.chart.open()
    activity.tab.value = "chart"
}
