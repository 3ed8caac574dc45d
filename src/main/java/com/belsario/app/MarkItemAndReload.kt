package com.belsario.app

import P.d0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.markItemAndReload(
    item: InboxItem,
    inbox: d0_2<*>,
    err: d0_2<*>,
) {
    // The Result is ignored, so the inbox reloads even if marking fails.
    withContext(Dispatchers.IO) {
        markItemRead(item)
    }
    MainActivity.loadInbox(this, inbox, err)
}
