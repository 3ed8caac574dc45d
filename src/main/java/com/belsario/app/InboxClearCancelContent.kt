/*
 * Builds a button whose click handler sets the confirmClear state to false. The two-argument
 * invoke unboxes the composer and change flags and forwards them to the typed invoke.
 */
package com.belsario.app

import M.c1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

// Cancel button of the clear-inbox dialog: only hides the dialog.
internal class InboxClearCancelContent(
    private val confirmClear: MutableState<*>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        composer as ComposerImpl
        // Same early return as the confirm button: low two bits equal 2 and composer.skipping true.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(5004770)
        var hideClearConfirm = composer.rememberedValue()
        // No input is compared here. The handler is created only on the first composition of this
        // group and reused on every later one.
        if (hideClearConfirm === Composer.Empty) {
            hideClearConfirm = object : () -> Any? {
                override fun invoke(): Any? {
                    MainActivity.setClearConfirmShown(confirmClear, false)
                    return Unit
                }
            }
            composer.updateRememberedValue(hideClearConfirm)
        }
        val onClick = hideClearConfirm as () -> Any?
        composer.endReplaceGroup()
        c1_2.g(
            onClick,
            null,
            false,
            null,
            null,
            null,
            LoweredSingletons.INSTANCE.`getLambda$444183849$app_release`(),
            composer,
            805306374,
            510,
        )
    }
}
