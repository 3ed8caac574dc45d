package com.belsario.app

import M.c1_2

import P.m_2
import P.q_2
import androidx.compose.runtime.Composer

// Dialog content whose action closes the Google dialog.
internal class GoogleDialogContent(
    private val activity: MainActivity,
) : Function2<m_2, Int, Unit> {

    /**
     * Skips only when the input is marked unchanged and the composer permits skipping.
     */
    override fun invoke(composer: m_2, changed: Int): Unit {
        if ((changed and 3) == 2) {
            val skip = composer as q_2
            if (skip.x()) {
                skip.L()
                return Unit
            }
        }
        val composerImpl = composer as q_2
        composerImpl.Q(5004770)
        val activityChanged = composerImpl.h(activity)
        var dismiss = composerImpl.G()
        // The dismiss lambda is remembered per activity and rebuilt only when the activity
        // instance changes.
        if (activityChanged || dismiss === Composer.Empty) {
            dismiss = { dismissGoogleDialog(activity) }
            composerImpl.Z(dismiss)
        }
        val onDismiss = dismiss as () -> Unit
        composerImpl.p(false)
        c1_2.g(
            onDismiss, null, false, null, null, null,
            LoweredSingletons.INSTANCE.`getLambda$_1904251187$app_release`(), composerImpl, 805306368, 510
        )
        return Unit
    }

    companion object {
        /**
         * Only the googleDialog flag is changed. Nothing else is reset.
         */
        private fun dismissGoogleDialog(activity: MainActivity): Unit {
            activity.googleDialog.value = false
            return Unit
        }
    }
}
