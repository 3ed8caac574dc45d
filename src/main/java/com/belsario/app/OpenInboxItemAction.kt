package com.belsario.app

import P.d0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenInboxItemAction(
    private val scope: CoroutineScope,
    private val item: InboxItem,
    private val activity: MainActivity,
    private val inbox: d0_2<*>,
    private val err: d0_2<*>,
) : () -> Unit {

    /**
     * Marking read is launched, not awaited, so the link opens at once. An empty href only marks
     * the item read, with no navigation.
     */
    override fun invoke() {
        launchMarkRead(scope, item, activity, inbox, err)
        if (item.href.length > 0) {
            activity.openHref(item.href)
        }
    }

    companion object {
        private fun launchMarkRead(
            scope: CoroutineScope,
            item: InboxItem,
            activity: MainActivity,
            inbox: d0_2<*>,
            err: d0_2<*>,
        ) {
            scope.launch {
                activity.markItemAndReload(item, inbox, err)
            }
        }
    }
}
