package com.belsario.app

import M.E1_2

import P.d0_2
import P.m_2
import P.q_2

import z.a_2
import androidx.compose.ui.Modifier

internal class SymbolCountContent(
    private val syms: d0_2<List<String>>
) : Function3<a_2, m_2, Int, Unit> {
    override fun invoke(item: a_2, m: m_2, i: Int) {
        // Nothing changed: let the composer skip this group.
        if ((i and 0x11) == 16) {
            val q = m as q_2
            if (q.x()) {
                q.L()
                return
            }
        }
        // The count reads the symbols state, so it updates after any change. For example, three
        // entries show "3 symbols. No limit."
        E1_2.b(
            "${symbols(syms).size} symbols. No limit.",
            androidx.compose.foundation.layout.b_2.f(Modifier, 12),
            MUTED,
            J3.d_2.A(11),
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
            3504,
            0,
            131056
        )
    }
}
