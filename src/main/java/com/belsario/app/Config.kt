package com.belsario.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import org.json.JSONArray

/** App settings, kept in preferences. [init] must run before anything else reads them. */
@SuppressLint("StaticFieldLeak")
object Config {
    /** The application context, so this long-lived object never keeps an Activity alive. */
    lateinit var app: Context
        /**
         * Only init assigns app. Reading app or any preference before init throws
         * UninitializedPropertyAccessException.
         */
        private set

    fun init(ctx: Context) {
        app = ctx.applicationContext
    }

    /**
     * This is fetched on every call, and the platform hands back the same instance for the same
     * name, so all properties share one in-memory map.
     */
    fun prefs(): SharedPreferences = app.getSharedPreferences("belsario", Context.MODE_PRIVATE)

    /** The server the app talks to, as typed in More; the base of every page and API call. */
    var server: String
        get() = prefs().getString("server", null) ?: "https://app.example"
        set(v) = prefs().edit().putString("server", v.trim()).apply()

    /** [server] without a trailing slash: "https://host[:port][/prefix]". */
    val baseUrl: String get() = server.trimEnd('/')

    /** The host of [baseUrl], without the port. */
    val host: String get() = Uri.parse(baseUrl).host.orEmpty()

    /** The alerts WebSocket: ws:// or wss:// to match the server's scheme. */
    val wsUrl: String get() = "ws" + baseUrl.removePrefix("http") + "/ws/alerts"

    /**
     * These are returned as they are when no "timeframes" key is stored. A stored value is a JSON
     * array string such as ["5","D"], and one that isn't valid JSON makes the getter throw
     * JSONException.
     */
    val defaultTimeframes = listOf("1", "5", "15", "60", "240", "D")

    /** The timeframe chips over the chart. */
    var timeframes: List<String>
        get() = prefs().getString("timeframes", null)
            ?.let { s -> JSONArray(s).let { a -> (0 until a.length()).map { a.getString(it) } } }
            ?: defaultTimeframes
        set(v) = prefs().edit().putString("timeframes", JSONArray(v).toString()).apply()

    /**
     * Unlike bg_alerts, nothing here tells an unset app_lock apart from one set to false.
     */
    var appLock: Boolean
        get() = prefs().getBoolean("app_lock", false)
        set(v) = prefs().edit().putBoolean("app_lock", v).apply()

    /** Background alerts switched on: the listener service should be running. */
    var backgroundAlerts: Boolean
        get() = prefs().getBoolean("bg_alerts", false)
        set(v) = prefs().edit().putBoolean("bg_alerts", v).apply()

    /** Background alerts were offered once after the first sign-in. */
    var bgAutoOffered: Boolean
        get() = prefs().getBoolean("bg_offered", false)
        set(v) = prefs().edit().putBoolean("bg_offered", v).apply()

    /** The user turned background alerts on or off at least once. */
    val bgChosen: Boolean get() = prefs().contains("bg_alerts")

    /** The symbol last opened on the chart. */
    var lastSymbol: String?
        get() = prefs().getString("last_symbol", null)
        set(v) = prefs().edit().putString("last_symbol", v).apply()
}
