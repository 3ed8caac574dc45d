/*
 * Reports the signed-in account's e-mail and signs the user out, working through Session, Api and
 * the alert Listener.
 */
package com.belsario.app

import kotlin.concurrent.thread

/** The signed-in account, as the More tab shows it. */
object Auth {
    /** The account's e-mail, "" when signed out, null when the server can't be reached. Blocking. */
    fun currentEmail(): String? {
        if (!Session.signedIn) return ""
        // Any exception from Api.me() counts as unreachable and yields null, while a null result
        // or a missing email field gives "".
        val me = runCatching { Api.me() }.getOrElse { return null }
        return me?.optString("email").orEmpty()
    }

    /** Signs out: the push token and the server session are dropped off the main thread, then the
     *  local session is cleared; the background listener stops at once. */
    fun signOut() {
        thread(name = "sc-signout") {
            unregisterAndLogout()
            Session.clear()
        }
        Listener.stop(Config.app)
    }
}
