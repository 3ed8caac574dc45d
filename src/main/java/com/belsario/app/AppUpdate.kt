package com.belsario.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Checks for a newer release and prompts to upgrade, based on the
 *  server's `/api/app/version`. */
@SuppressLint("StaticFieldLeak")
object AppUpdate {

    data class Info(
        val latest: Int,
        val forced: Boolean,         // installed build is below `min` → block
        val name: String,
        val note: String,
        val url: String,             // "Open" target: the Play listing or an APK link
    )

    /** Non-null while the update dialog should show. */
    val offer = mutableStateOf<Info?>(null)

    private var lastCheck = 0L

    /** Fetch the version manifest. Throttled to once every six hours unless
     *  an offer is already showing. */
    fun check(ctx: Context) {
        val now = System.currentTimeMillis()
        // The window is 21,600,000 ms. While an offer is showing, every call fetches again.
        if (now - lastCheck < 6 * 60 * 60_000L && offer.value == null) return
        // Stamped before the fetch, so a failed fetch still starts the throttle window.
        lastCheck = now
        // The coroutine can outlive the caller, so only the application context is kept.
        val app = ctx.applicationContext
        scope.launch {
            val j = withContext(Dispatchers.IO) {
                // Network or parse failure leaves the current offer untouched.
                runCatching { JSONObject(Api.get("/api/app/version")) }.getOrNull()
            } ?: return@launch
            val latest = j.optInt("latest")
            val min = j.optInt("min")
            // 4 is this build's version code
            val forced = min > 4
            val prefs = app.getSharedPreferences("update", Context.MODE_PRIVATE)
            // A deferred version 7 suppresses prompts until "latest" reaches 8. Forced offers
            // ignore the deferral.
            if (!forced && (latest <= 4 || prefs.getInt("later", 0) >= latest)) {
                offer.value = null; return@launch
            }
            // The "play" or "apk" entry is chosen by installer. An empty entry takes the default
            // URL.
            val url = j.optString(if (fromPlay(app)) "play" else "apk")
            offer.value = Info(latest, forced, j.optString("name"), j.optString("note"),
                url.ifEmpty { "https://app.example/android" })
        }
    }

    /** Was this build installed by Google Play? */
    fun fromPlay(ctx: Context): Boolean = runCatching {
        val pm = ctx.packageManager
        val installer = if (Build.VERSION.SDK_INT >= 30)
            pm.getInstallSourceInfo(ctx.packageName).installingPackageName
        else
            @Suppress("DEPRECATION") pm.getInstallerPackageName(ctx.packageName)
        // Any lookup failure counts as not from Play.
        installer == "com.android.vending"
    }.getOrDefault(false)

    /** "Later": remember this version so we don't re-prompt until a newer
     *  one ships. */
    fun later(ctx: Context) {
        val o = offer.value ?: return
        // A forced offer stores no deferral, so the next check shows it again.
        if (!o.forced) {
            ctx.getSharedPreferences("update", Context.MODE_PRIVATE)
                .edit().putInt("later", o.latest).apply()
        }
        offer.value = null
    }

    /** Open the offer URL and get the dialog out of the way. Play listing
     *  URLs open the store via a market:// URI, falling back to the plain
     *  URL; a forced offer stays shown. */
    fun open(ctx: Context) {
        val o = offer.value ?: return
        val started = o.url.contains("https://play.google.com/store/apps/details") &&
            runCatching {
                ctx.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${ctx.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }.isSuccess
        if (!started) {
            runCatching {
                ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(o.url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        if (!o.forced) offer.value = null
    }

    /**
     * SupervisorJob keeps one failed check from cancelling later ones. Main dispatcher keeps
     * `offer` writes on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
