package com.belsario.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers

// Loads the signed-in user's name on the IO dispatcher; any other failure leaves it empty.
internal suspend fun loadMeName(me: MutableState<*>) {
    // Any throwable but cancellation yields null, and the name becomes ""; cancellation ends the call.
    val user = runCatching { s3.v_2.u(Dispatchers.IO) { loadUserName() } }
        .onFailure { if (it is java.util.concurrent.CancellationException) throw it }.getOrNull()
    MainActivity.setUserName(me, user ?: "")
}
