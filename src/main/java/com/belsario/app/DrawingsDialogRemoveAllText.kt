/*
 * Shows the fixed label "Remove all drawings...", with its colour chosen from the drawing count n
 * given at construction.
 */
package com.belsario.app

import M.E1_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.foundation.layout.RowScope

internal class DrawingsDialogRemoveAllText(private val n: Int) : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(receiver: RowScope, c: Composer, changed: Int) {
            // Skips only when bits 0 and 4 of changed give 16 and ComposerImpl.skipping allows it.
            if (changed and 0x11 == 16 && (c as ComposerImpl).skipping) c.skipToGroupEnd() else {
                // Any n above 0 gives DOWN, while 0 or any negative value gives MUTED. For
                // example, n = 3 gives DOWN and n = 0 gives MUTED.
                E1_2.b(
                    "Remove all drawings...",
                    null, if (n > 0) DOWN else MUTED, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, c, 6, 0, 131066
                )
            }
        }
    }
