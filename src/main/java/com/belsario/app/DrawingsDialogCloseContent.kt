package com.belsario.app

import M.c1_2

import P.m_2
import P.q_2

/**
 * Dialog close content. close is passed straight through, and this class keeps no state.
 */
internal class DrawingsDialogCloseContent(private val close: Function0<Unit>) : Function2<m_2, Int, Unit> {
        override fun invoke(c: m_2, changed: Int) {
            // Skips only when the low two bits of changed equal 2 and q_2.x() allows it.
            if (changed and 3 == 2 && (c as q_2).x()) {
                c.L()
            } else {
                c1_2.g(
                    close, null, false, null, null, null,
                    LoweredSingletons.INSTANCE.`getLambda$_648310858$app_release`(),
                    c, 805306368, 510
                )
            }
        }
    }
