/*
 * Calls c1_2.g with the close callback, passed through unchanged, and a shared lambda taken from
 * LoweredSingletons, unless the composer lets it skip.
 */
package com.belsario.app

import M.c1_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal class DrawingsDialogCloseContent(private val close: Function0<Unit>) : Function2<Composer, Int, Unit> {
        override fun invoke(c: Composer, changed: Int) {
            // Skips only when the low two bits of changed equal 2 and ComposerImpl.skipping allows it.
            if (changed and 3 == 2 && (c as ComposerImpl).skipping) {
                c.skipToGroupEnd()
            } else {
                c1_2.g(
                    close, null, false, null, null, null,
                    LoweredSingletons.INSTANCE.`getLambda$_648310858$app_release`(),
                    c, 805306368, 510
                )
            }
        }
    }
