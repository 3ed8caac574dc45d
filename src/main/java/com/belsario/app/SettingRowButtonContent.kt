package com.belsario.app

import M.E1_2

import P.m_2
import P.q_2

import y.S_2

/**
 * Renders only the action text inside the button scope. The scope parameter is not used.
 */
internal class SettingRowButtonContent(private val action: String) :
    (S_2, m_2, Int) -> Unit {
    override fun invoke(
        outlinedButtonScope: S_2,
        composer: m_2,
        changed: Int
    ) {
        // The mask is 0x11 here, not 3, because of the extra scope parameter. The early return
        // needs bit 4 set and bit 0 clear.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        E1_2.b(action, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
    }
}
