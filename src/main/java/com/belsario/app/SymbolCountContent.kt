/*
 * Lazy-list item content that builds a count line from the size of the list read through
 * symbols(syms) and passes it to E1_2.b along with MUTED and a Modifier from b_2.f.
 */
package com.belsario.app

import M.E1_2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.ui.Modifier

internal class SymbolCountContent(
    private val syms: MutableState<List<String>>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, m: Composer, i: Int) {
        // Nothing changed: let the composer skip this group.
        if ((i and 0x11) == 16) {
            val q = m as ComposerImpl
            if (q.skipping) {
                q.skipToGroupEnd()
                return
            }
        }
        // The text is rebuilt on every run that is not skipped, so a list of three entries gives
        // "3 symbols. No limit."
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
