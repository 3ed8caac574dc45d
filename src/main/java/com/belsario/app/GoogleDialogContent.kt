/*
 * Supplies dialog content as a function of (Composer, Int). When the flags and composer allow, it
 * skips. Otherwise it remembers a callback that sets activity.googleDialog to false, then passes
 * it to c1_2.g with a LoweredSingletons lambda.
 */
package com.belsario.app

import M.c1_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

// Dialog content whose action closes the Google dialog.
internal class GoogleDialogContent(
    private val activity: MainActivity,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skipping needs the low two flag bits to equal 2 and the composer to report skipping.
        if ((changed and 3) == 2) {
            val current = composer as ComposerImpl
            if (current.skipping) {
                current.skipToGroupEnd()
                return Unit
            }
        }
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceGroup(5004770)
        val activityChanged = composerImpl.changedInstance(activity)
        var dismiss = composerImpl.rememberedValue()
        // The callback is rebuilt only when the activity instance changes or nothing is stored
        // yet.
        if (activityChanged || dismiss === Composer.Empty) {
            dismiss = { dismissGoogleDialog(activity) }
            composerImpl.updateRememberedValue(dismiss)
        }
        val onDismiss = dismiss as () -> Unit
        composerImpl.endReplaceGroup()
        c1_2.g(
            onDismiss, null, false, null, null, null,
            LoweredSingletons.INSTANCE.`getLambda$_1904251187$app_release`(), composerImpl, 805306368, 510
        )
        return Unit
    }

    companion object {
        private fun dismissGoogleDialog(activity: MainActivity): Unit {
            activity.googleDialog.value = false
            return Unit
        }
    }
}
