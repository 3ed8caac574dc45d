package com.belsario.app

import M.E1_2

import P.m_2
import P.q_2

/**
 * Shows tfLabel(tf) at size 12. The label text comes only from tfLabel, never from tf directly.
 */
internal class TimeframeStripLabelContent(private val tf: String) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // This uses the same low-two-bit skip check as the plans screen.
        if ((changed and 3) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        E1_2.b(
            tfLabel(tf), null, 0L, J3.d_2.A(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0,
            131062
        )
    }
}
