/*
 * The two-argument invoke unboxes the composer and change flags and forwards them to the typed
 * invoke. The typed invoke remembers one click handler per composition slot and passes it to
 * c1_2.g together with a label lambda.
 */
package com.belsario.app

import M.c1_2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

// Confirm button of the delete-account dialog: hides the dialog and requests deletion of the current user.
internal class MoreAskDeleteContent(
    private val activity: MainActivity,
    private val askDelete: MutableState<*>,
    private val me: MutableState<*>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        composer as ComposerImpl
        // Returns early when the low two bits equal 2 and the composer may skip. For example,
        // changed 6 gives 6 and 3 = 2.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(-1746271574)
        // The handler is rebuilt when the activity instance changes or the slot is empty;
        // askDelete and me are not compared.
        val invalid = composer.changedInstance(activity)
        var confirmDelete = composer.rememberedValue()
        if (invalid || confirmDelete === Composer.Empty) {
            confirmDelete = object : () -> Any? {
                override fun invoke(): Any? {
                    MainActivity.setDeleteConfirmShown(askDelete, false)
                    // The name is read when the button is clicked, not during composition, so it
                    // reflects the value me holds at that moment.
                    val user = MainActivity.userName(me)
                    activity.requestDeletion(user)
                    return Unit
                }
            }
            composer.updateRememberedValue(confirmDelete)
        }
        val onClick = confirmDelete as () -> Any?
        composer.endReplaceGroup()
        c1_2.g(
            onClick,
            null,
            false,
            null,
            null,
            null,
            LoweredSingletons.INSTANCE.`getLambda$870214749$app_release`(),
            composer,
            805306368,
            510,
        )
    }
}
