package com.belsario.app

import M.E1_2

import P.m_2
import P.q_2

/**
 * Plain text for one sort option, used as the label of that option's menu item.
 */
internal class SortOptionText(
    private val s: String
) : Function2<m_2, Int, Unit> {
    override fun invoke(m: m_2, i: Int) {
        // Nothing changed: let the composer skip this group.
        if ((i and 3) == 2) {
            val q = m as q_2
            if (q.x()) {
                q.L()
                return
            }
        }
        E1_2.b(
            s,
            null,
            0L,
            0L,
            null,
            null,
            0L,
            0L,
            0,
            false,
            0,
            0,
            null,
            m,
            0,
            0,
            131070
        )
    }
}
