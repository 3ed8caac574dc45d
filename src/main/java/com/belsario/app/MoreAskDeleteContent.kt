package com.belsario.app

import M.c1_2

import P.d0_2
import P.m_2
import P.q_2
import androidx.compose.runtime.Composer

// Confirm button of the delete-account dialog: hides the dialog and requests deletion of the current user.
internal class MoreAskDeleteContent(
    private val activity: MainActivity,
    private val askDelete: d0_2<*>,
    private val me: d0_2<*>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as m_2, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: m_2, changed: Int) {
        composer as q_2
        if ((changed and 3) == 2 && composer.x()) {
            composer.L()
            return
        }
        composer.Q(-1746271574)
        // Only activity forces a new callback, so a kept one holds the askDelete and me it first
        // captured.
        val invalid = composer.h(activity)
        var confirmDelete = composer.G()
        if (invalid || confirmDelete === Composer.Empty) {
            confirmDelete = object : () -> Any? {
                override fun invoke(): Any? {
                    // The dialog is hidden before the request is made.
                    MainActivity.`MoreScreen$lambda$169`(askDelete, false)
                    // The name is read at click time, so it reflects later updates to me,
                    // including the "" set on logout or a failed load.
                    val user = MainActivity.`MoreScreen$lambda$156`(me)
                    activity.requestDeletion(user)
                    return Unit
                }
            }
            composer.Z(confirmDelete)
        }
        val onClick = confirmDelete as () -> Any?
        composer.p(false)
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
