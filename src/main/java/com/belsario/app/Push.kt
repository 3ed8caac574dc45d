/*
 * Gets this phone's push token and registers it with the server on a background thread, saving it
 * in prefs as "push_token" only once the server has taken it. unregisterBlocking reads that saved
 * token back, so it acts only after a successful register, and it drops the token on the server,
 * in prefs and at the push service. Pushed alert text goes to AlertListenerService.handle marked
 * "push".
 */
package com.belsario.app

import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONObject
import kotlin.concurrent.thread

/** Push registration: the push service's token goes to the server after sign-in and is
 *  dropped at logout; a pushed alert frame is shown like one from the live socket. */
object Push {

    /** Asks the push service for this phone's token; [onToken] hands it to the server. */
    fun register() {
        // addOnSuccessListener runs only when the token task succeeds, so a failed token fetch
        // reaches onToken never and nothing is registered.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener(PushResultListener(PushCallback { onToken(this, it) }))
    }

    /**
     * A null or non-String result is dropped without calling the callback.
     */
    @JvmStatic
    fun onPushResult(cb: PushCallback, result: Any?) {
        (result as? String)?.let { cb.block(it) }
    }

    /** Registers [token] with the server off the main thread, and remembers it for logout. */
    @JvmStatic
    fun onToken(push: Push, token: String): Any = thread(name = "sc-push") {
        // A failed post is swallowed, and the token is not saved, so a later logout sends no
        // delete for a token the server never took.
        runCatching { Api.post("/api/push/register", JSONObject().put("token", token).put("platform", "android")) }
            .onSuccess { Config.prefs().edit().putString("push_token", token).apply() }
    }

    /** Drops this phone's token on the server and at the push service. Blocking. */
    fun unregisterBlocking() {
        val token = Config.prefs().getString("push_token", null) ?: return
        // A failing delete is ignored so that logout still clears the local copy and the push
        // service's token.
        runCatching { Api.delete("/api/push/register", JSONObject().put("token", token)) }
        Config.prefs().edit().remove("push_token").apply()
        // After deleteToken, a later register gets a new token.
        FirebaseMessaging.getInstance().deleteToken()
    }

    /** A pushed frame (`{"t":"notify","item":{...}}` or an array of them): each alert not shown yet
     *  goes through [Notifier] as a live one would. */
    @JvmStatic
    fun onPushText(text: String): Any {
        AlertListenerService.handle(Config.app, text, "push")
        return Unit
    }
}
