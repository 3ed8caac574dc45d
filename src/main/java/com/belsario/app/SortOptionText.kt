/*
 * Composable content lambda that hands its string s and the composer to E1_2.b; SortMenuContent
 * builds one of these per sort option.
 */
package com.belsario.app

import M.E1_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal class SortOptionText(
    private val s: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(m: Composer, i: Int) {
        // Nothing changed: let the composer skip this group.
        if ((i and 3) == 2) {
            // Reached when the low two bits of i equal 2, e.g. i = 6, since 6 and 3 is 2.
            val q = m as ComposerImpl
            if (q.skipping) {
                q.skipToGroupEnd()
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
