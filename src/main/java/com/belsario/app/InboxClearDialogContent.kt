package com.belsario.app

import M.c1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import kotlinx.coroutines.CoroutineScope

// Confirm button of the clear-inbox dialog: hides the dialog and clears the inbox in the background.
internal class InboxClearDialogContent(
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val confirmClear: MutableState<*>,
    private val inbox: MutableState<*>,
    private val err: MutableState<*>,
) : Function2<Any?, Any?, Any?> {
    /**
     * Casts fail with ClassCastException unless p1 is an Composer and p2 a Number.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        composer as ComposerImpl
        // Low two bits exactly 2, e.g. changed 6 gives 6 and 3 = 2; together with composer.skipping
        // this returns without building the button.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(-1224400529)
        // Only scope and activity force a new callback, so a kept callback still holds the
        // confirmClear, inbox and err it first captured.
        val invalid = composer.changedInstance(scope) or composer.changedInstance(activity)
        var onClearConfirmed = composer.rememberedValue()
        if (invalid || onClearConfirmed === Composer.Empty) {
            val callback = object : () -> Any? {
                override fun invoke(): Any? {
                    // The dialog is hidden before the clear starts, so it is gone even if clearing
                    // fails.
                    MainActivity.setClearConfirmShown(confirmClear, false)
                    // Clearing runs in scope, so the click returns at once.
                    s3.v_2.n(
                        scope,
                        null,
                        `MainActivity$InboxScreen$4$1$1$1`(activity, inbox, err, null),
                        3,
                    )
                    return Unit
                }
            }
            composer.updateRememberedValue(callback)
            onClearConfirmed = callback
        }
        val onClick = onClearConfirmed as () -> Any?
        composer.endReplaceGroup()
        c1_2.g(
            onClick,
            null,
            false,
            null,
            null,
            null,
            LoweredSingletons.INSTANCE.`getLambda$776826987$app_release`(),
            composer,
            805306368,
            510,
        )
    }
}
