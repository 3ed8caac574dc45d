/*
 * Composable lambda that converts the stored tf through tfLabel and passes the result, with
 * J3.d_2.A(12), to E1_2.b. It returns early only when the low two bits of changed equal 2 and the
 * composer is skipping.
 */
package com.belsario.app

import M.E1_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal class TimeframeStripLabelContent(private val tf: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        E1_2.b(
            tfLabel(tf), null, 0L, J3.d_2.A(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0,
            131062
        )
    }
}
