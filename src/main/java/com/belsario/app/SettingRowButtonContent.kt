/*
 * Row-scoped composable lambda that hands the stored action string as the first argument to
 * E1_2.b, skipping work when allowed.
 */
package com.belsario.app

import M.E1_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import androidx.compose.foundation.layout.RowScope

internal class SettingRowButtonContent(private val action: String) :
    (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        outlinedButtonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // With mask 0x11, changed 0x10 gives 16 and can skip, while 0x11 gives 17 and always runs
        // E1_2.b.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        E1_2.b(action, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
    }
}
