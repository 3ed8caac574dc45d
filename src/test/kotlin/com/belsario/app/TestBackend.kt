/*
 * Shared test setup: start the backend and point the app at it, sign in the way a page login does,
 * and wait on the paused main looper. Tests call startBackend before signIn, since signIn posts to
 * Config.baseUrl after Config.init has run.
 */
package com.belsario.app

import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import com.belsario.app.server.Backend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * Compose applies state written outside composition through a loop bound to the main thread of
 * the first test in this JVM; once Robolectric resets that looper the loop stalls, and such writes
 * would wait for some coroutine to apply them, on whatever thread it resumes. This posts each
 * write's apply to the main looper, as that loop does on a device.
 */
private val applyWrites by lazy {
    // The lazy block runs once per JVM, so the observer is registered only once no matter how many
    // tests start a backend.
    Snapshot.registerGlobalWriteObserver { Handler(Looper.getMainLooper()).post { Snapshot.sendApplyNotifications() } }
}

/** Starts the backend stand-in and points the app at it (`Config.server`). */
fun startBackend(): Backend {
    // Reading the value forces the lazy registration.
    applyWrites
    Config.init(ApplicationProvider.getApplicationContext())
    // start() returns the backend, and its url becomes the app's server.
    return Backend().start().also { Config.server = it.url }
}

/** Signs in as the chart's login page does: the server's session cookie goes into CookieManager. */
fun signIn(email: String) {
    val req = Request.Builder().url(Config.baseUrl + "/api/login")
        .post(JSONObject().put("email", email).toString().toRequestBody("application/json".toMediaType())).build()
    Api.http.newCall(req).execute().use { r ->
        check(r.isSuccessful) { "sign-in failed: ${r.code}" }
        // Each Set-Cookie header is stored on its own for the base URL.
        r.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(Config.baseUrl, it) }
    }
}

/** Runs the paused main looper until [done] holds; fails after [ms]. */
fun waitFor(what: String, ms: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    while (true) {
        // Each pass first runs every due main-looper task, so posted UI work and the applyWrites
        // posts take effect before done is checked.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Once ms have passed, check fails with the what text; a done that becomes true on the
        // last pass still returns first.
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        // Waits 20 ms between passes so background threads can move on.
        Thread.sleep(20)
    }
}
