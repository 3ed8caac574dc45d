package com.belsario.app

import android.os.Looper
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.belsario.app.server.Backend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in and points the app at it (`Config.server`). */
fun startBackend(): Backend {
    Config.init(ApplicationProvider.getApplicationContext())
    return Backend().start().also { Config.server = it.url }
}

/** Signs in as the chart's login page does: the server's session cookie goes into CookieManager. */
fun signIn(email: String) {
    val req = Request.Builder().url(Config.baseUrl + "/api/login")
        .post(JSONObject().put("email", email).toString().toRequestBody("application/json".toMediaType())).build()
    Api.http.newCall(req).execute().use { r ->
        check(r.isSuccessful) { "sign-in failed: ${r.code}" }
        r.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(Config.baseUrl, it) }
    }
}

/** Runs the paused main looper until [done] holds; fails after [ms]. */
fun waitFor(what: String, ms: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}
