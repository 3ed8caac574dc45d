package com.belsario.app

import P.d0_2

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity

// ---------------------------------------------------------------------------
// MainActivity — Compose shell around one chart WebView
// ---------------------------------------------------------------------------

class MainActivity : FragmentActivity() {

    lateinit var chart: ChartWeb

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Config is read below for appLock and baseUrl, so it must be initialised first.
        Config.init(applicationContext)
        chart = ChartWeb(this) {
            tab.value = "chart"
            chart.showSymbol(it)
        }

        // <input type=file> in the web page needs a picker.
        chart.setFileChooser { callback, params ->
            val mime = params.acceptTypes.firstOrNull { it.contains("/") } ?: "*/*"
            // Declared before assignment so the result callback can refer to its own launcher and
            // unregister it.
            lateinit var pick: ActivityResultLauncher<String>
            // Registered on demand, so it cannot be tied to the lifecycle; it unregisters itself.
            pick = activityResultRegistry.register("file_chooser", ActivityResultContracts.GetContent()) { uri ->
                callback.onReceiveValue(uri?.let { arrayOf(it) })
                pick.unregister()
            }
            pick.launch(mime)
            // Returning true tells the WebView the chooser is handled here and the callback will
            // be invoked, with null on cancel.
            true
        }

        chart.open()
        locked.value = Config.appLock
        handleIntent(intent)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    locked.value -> moveTaskToBack(true)      // lock screen owns the back gesture
                    tab.value != "chart" -> tab.value = "chart"
                    chart.view.canGoBack() -> chart.view.goBack()
                    else -> {
                        // Disabling this callback lets the dispatcher fall through to the default
                        // back handling. It is re-enabled so later back presses route here again.
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            }
        })

        setContent {
            MaterialTheme(
                colorScheme = darkColorScheme(
                    primary = BRAND,
                    secondaryContainer = Color(0xFF1F1F1F),
                    background = BG,
                    onBackground = FG,
                    surface = BG,
                    onSurface = FG,
                    surfaceVariant = PANEL,
                    onSurfaceVariant = MUTED,
                    outline = Color(0xFF3A3A3A),
                    outlineVariant = Color(0xFF222222),
                    surfaceBright = Color(0xFF1A1A1A),
                    surfaceContainer = BG,
                    surfaceContainerHigh = BG,
                    surfaceContainerHighest = PANEL,
                    surfaceContainerLow = Color(0xFF1A1A1A),
                    surfaceContainerLowest = BG,
                    surfaceDim = BG,
                )
            ) {
                MainContent(this@MainActivity)
            }
        }
    }

    internal lateinit var tab: d0_2<String>
    internal lateinit var locked: d0_2<Boolean>

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    // ---------------------------------------------------------------------
    // Lockdown lifecycle
    // ---------------------------------------------------------------------

    private var stoppedAt: Long = 0

    override fun onStart() {
        super.onStart()
        // Auto-lock once we've been away for more than 30 s.
        if (Config.appLock && stoppedAt > 0 && System.currentTimeMillis() - stoppedAt > 30_000) {
            locked.value = true
        }
        if (locked.value) unlock()
        // Background alerts: restart the listener if it is off.
        if (Config.backgroundAlerts && Session.signedIn && Listener.status.value.state == Listener.State.OFF) {
            // A failure to start the listener is swallowed so the rest of onStart still runs.
            runCatching { Listener.start(this@MainActivity) }
        }
        if (Session.signedIn) PlayStore.restore(this@MainActivity, false)
        AppUpdate.check(this@MainActivity)
    }

    override fun onStop() {
        super.onStop()
        stoppedAt = System.currentTimeMillis()
        chart.state { }
    }

    // ---------------------------------------------------------------------
    // Screen routing
    // ---------------------------------------------------------------------

    fun openHref(href: String) {
        when {
            href.startsWith("symbol:") -> {
                tab.value = "chart"; chart.showSymbol(href.removePrefix("symbol:"))
            }
            href.startsWith("/") -> {
                tab.value = "chart"; chart.view.loadUrl(Config.baseUrl + href)
            }
        }
    }

    fun refreshUnread() {
        Thread {
        }.start()
    }

}
