/*
 * Marks one item read on the IO dispatcher and reloads the inbox only after that call returns. The
 * Result is not checked, so a failed mark still triggers the reload.
 */
package com.belsario.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.markItemAndReload(
    item: InboxItem,
    inbox: MutableState<*>,
    err: MutableState<*>,
) {
    withContext(Dispatchers.IO) {
        markItemRead(item)
    }
    MainActivity.loadInbox(this, inbox, err)
}
