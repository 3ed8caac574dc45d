/*
 * Marks everything read on the IO dispatcher, then reloads into the inbox and err states, even
 * when marking fails.
 */
package com.belsario.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.markAllReadAndReload(
    inbox: MutableState<*>,
    err: MutableState<*>,
) {
    withContext(Dispatchers.IO) {
        markAllRead()
    }
    MainActivity.loadInbox(this, inbox, err)
}
