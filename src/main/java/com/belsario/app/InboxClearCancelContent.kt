package com.belsario.app

import M.c1_2
import P.d0_2
import P.m_2
import P.q_2
import androidx.compose.runtime.Composer

// Cancel button of the clear-inbox dialog: only hides the dialog.
internal class InboxClearCancelContent(
    private val confirmClear: d0_2<*>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as m_2, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: m_2, changed: Int) {
        composer as q_2
        // Same early return as the confirm button: low two bits equal 2 and composer.x() true.
        if ((changed and 3) == 2 && composer.x()) {
            composer.L()
            return
        }
        composer.Q(5004770)
        var hideClearConfirm = composer.G()
        // No input is checked, so this callback is built once and keeps the first confirmClear.
        if (hideClearConfirm === Composer.Empty) {
            hideClearConfirm = object : () -> Any? {
                override fun invoke(): Any? {
                    // Only hides the dialog; the inbox is left untouched.
                    MainActivity.`InboxScreen$lambda$134`(confirmClear, false)
                    return Unit
                }
            }
            composer.Z(hideClearConfirm)
        }
        val onClick = hideClearConfirm as () -> Any?
        composer.p(false)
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
