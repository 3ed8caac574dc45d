package com.belsario.app

import P.d0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.markAllReadAndReload(
    inbox: d0_2<*>,
    err: d0_2<*>,
) {
    // The Result is ignored, so the inbox reloads even if marking fails.
    withContext(Dispatchers.IO) {
        markAllRead()
    }
    MainActivity.loadInbox(this, inbox, err)
}
