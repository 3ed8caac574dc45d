/*
 * Clears the inbox on the IO dispatcher, then reloads into the inbox and err states, whether or
 * not clearing succeeded.
 */
package com.belsario.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.clearInboxAndReload(
    inbox: MutableState<*>,
    err: MutableState<*>,
) {
    withContext(Dispatchers.IO) {
        clearInbox()
    }
    MainActivity.loadInbox(this, inbox, err)
}
