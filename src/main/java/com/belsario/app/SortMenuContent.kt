/*
 * Composable column content that emits one entry per fixed sort option, each pairing text from
 * SortOptionText with a remembered handler. Picking an entry runs onSortSelected, which writes the
 * shared sort state and passes false to setOpen for open.
 */
package com.belsario.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.foundation.layout.ColumnScope

import androidx.compose.ui.platform.a_2

import androidx.compose.ui.Modifier

internal class SortMenuContent(
    private val sort: MutableState<String>,
    private val open: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(dropdownMenu: ColumnScope, m: Composer, i: Int) {
        // Nothing changed: let the composer skip this group.
        if ((i and 0x11) == 16) {
            val q = m as ComposerImpl
            if (q.skipping) {
                q.skipToGroupEnd()
                return
            }
        }
        // Entries are emitted in this list's order, and each string is both passed to setSort and
        // used in the "sort_$option" string given with Modifier, so renaming one changes both.
        val options = listOf("Manual", "Change % high", "Change % low", "Name")
        val lastIndex = options.size - 1
        var index = 0
        while (index <= lastIndex) {
            val option = options[index]
            val label = X.f_2.b(2049631137, SortOptionText(option), m)
            val q2 = m as ComposerImpl
            // Must stay paired with the endReplaceGroup below in the same iteration; an unbalanced
            // group breaks the composer's group structure.
            q2.startReplaceGroup(-1746271574)
            val changed = q2.changed(option)
            var rememberedValue = q2.rememberedValue()
            // Remembered click handler, rebuilt only when the option changes.
            if (changed || rememberedValue == Composer.Empty) {
                // Captures this iteration's option, so tapping the "Name" entry runs
                // onSortSelected("Name", sort, open).
                rememberedValue = { onSortSelected(option, sort, open) }
                q2.updateRememberedValue(rememberedValue)
            }
            val function0 = rememberedValue as Function0<Unit>
            q2.endReplaceGroup()
            M.n_2.b(
                label,
                function0,
                a_2.a(Modifier, "sort_$option"),
                false,
                null,
                null,
                q2,
                6
            )
            index++
        }
    }

    companion object {
        /**
         * Stores the chosen option through setSort, then passes false to setOpen; each entry's
         * remembered handler calls this.
         */
        private fun onSortSelected(
            option: String,
            sort: MutableState<String>,
            open: MutableState<Boolean>
        ) {
            setSort(sort, option)
            setOpen(open, false)
        }
    }
}
