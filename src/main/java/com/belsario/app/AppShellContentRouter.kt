package com.belsario.app

import P.d0_2
import P.m_2
import P.q_2

/**
 * Content shown for every tab except "chart". Any key not listed, including "more", falls through
 * to MoreScreen.
 */
internal class AppShellContentRouter(
    private val activity: MainActivity,
    private val tabDelegate: d0_2<*>,
) : Function2<m_2, Int, Unit> {

    override fun invoke(c: m_2, changed: Int) {
        // Skips only when the low two bits of changed equal 2 and q_2.x() allows it.
        if (changed and 3 == 2 && (c as q_2).x()) c.L() else {
            when (MainActivity.`AppShell$lambda$14`(tabDelegate)) {
                "watch" -> {
                    (c as q_2).Q(1915124451)
                    activity.WatchlistScreen(c, 0)
                    (c as q_2).p(false)
                    return
                }
                "alerts" -> {
                    (c as q_2).Q(1915126176)
                    activity.AlertsScreen(c, 0)
                    (c as q_2).p(false)
                    return
                }
                "inbox" -> {
                    (c as q_2).Q(1915127775)
                    activity.InboxScreen(c, 0)
                    (c as q_2).p(false)
                    return
                }
                else -> {
                    (c as q_2).Q(1915129246)
                    activity.MoreScreen(c, 0)
                    (c as q_2).p(false)
                    return
                }
            }
        }
    }
}
