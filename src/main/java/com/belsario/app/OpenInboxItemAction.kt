/*
 * A no-argument function object that, when invoked, starts marking one inbox item read and
 * reloading, then opens the item's href.
 */
package com.belsario.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenInboxItemAction(
    private val scope: CoroutineScope,
    private val item: InboxItem,
    private val activity: MainActivity,
    private val inbox: MutableState<*>,
    private val err: MutableState<*>,
) : () -> Unit {

    override fun invoke() {
        // launch returns at once, so the href opens without waiting for the mark and reload to
        // finish.
        launchMarkRead(scope, item, activity, inbox, err)
        // An empty href skips opening, but the item is still marked read.
        if (item.href.length > 0) {
            activity.openHref(item.href)
        }
    }

    companion object {
        private fun launchMarkRead(
            scope: CoroutineScope,
            item: InboxItem,
            activity: MainActivity,
            inbox: MutableState<*>,
            err: MutableState<*>,
        ) {
            scope.launch {
                activity.markItemAndReload(item, inbox, err)
            }
        }
    }
}
