/*
 * Chooses which screen to draw from the current tab. "watch", "alerts" and "inbox" map to their
 * own screens, and every other value, "more" included, falls through to MoreScreen. Each branch
 * runs in its own replace group with a distinct key, so switching tabs swaps the whole group
 * instead of reusing the old screen's slots.
 */
package com.belsario.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal class AppShellContentRouter(
    private val activity: MainActivity,
    private val tabDelegate: MutableState<*>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(c: Composer, changed: Int) {
        // Skips only when the low two bits of changed equal 2 and ComposerImpl.skipping allows it.
        if (changed and 3 == 2 && (c as ComposerImpl).skipping) c.skipToGroupEnd() else {
            // currentTab is read on each run, and the else branch also catches unknown values, so
            // exactly one screen is drawn.
            when (MainActivity.currentTab(tabDelegate)) {
                "watch" -> {
                    (c as ComposerImpl).startReplaceGroup(1915124451)
                    activity.WatchlistScreen(c, 0)
                    (c as ComposerImpl).endReplaceGroup()
                    return
                }
                "alerts" -> {
                    (c as ComposerImpl).startReplaceGroup(1915126176)
                    activity.AlertsScreen(c, 0)
                    (c as ComposerImpl).endReplaceGroup()
                    return
                }
                "inbox" -> {
                    (c as ComposerImpl).startReplaceGroup(1915127775)
                    activity.InboxScreen(c, 0)
                    (c as ComposerImpl).endReplaceGroup()
                    return
                }
                else -> {
                    (c as ComposerImpl).startReplaceGroup(1915129246)
                    activity.MoreScreen(c, 0)
                    (c as ComposerImpl).endReplaceGroup()
                    return
                }
            }
        }
    }
}
