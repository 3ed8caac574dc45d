package com.belsario.app

import M.E1_2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import androidx.compose.foundation.layout.RowScope

/**
 * Sort button label; its text reads the sort state, so it shows the current choice.
 */
internal class SortLabelContent(
    private val sort: MutableState<String>
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(thisTextButton: RowScope, m: Composer, i: Int) {
        // Nothing changed: let the composer skip this group.
        if ((i and 0x11) == 16) {
            // The skip path assumes the composer is a ComposerImpl; any other type throws.
            val q = m as ComposerImpl
            if (q.skipping) {
                q.skipToGroupEnd()
                return
            }
        }
        E1_2.b(
            "Sort: ${sortLabel(sort)}",
            null,
            0L,
            J3.d_2.A(12),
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
            3072,
            0,
            131062
        )
    }
}
