package com.belsario.app

import M.E1_2

import P.m_2
import P.q_2

/**
 * Label colour depends on n. Only a positive count gives DOWN; zero or negative keeps MUTED.
 */
internal class DrawingsDialogRemoveAllText(private val n: Int) : Function3<y.S_2, m_2, Int, Unit> {
        override fun invoke(receiver: y.S_2, c: m_2, changed: Int) {
            // Skips only when bits 0 and 4 of changed give 16 and q_2.x() allows it.
            if (changed and 0x11 == 16 && (c as q_2).x()) c.L() else {
                E1_2.b(
                    "Remove all drawings...",
                    null, if (n > 0) DOWN else MUTED, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, c, 6, 0, 131066
                )
            }
        }
    }
