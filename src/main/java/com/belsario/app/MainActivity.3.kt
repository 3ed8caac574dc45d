package com.belsario.app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject

class MainActivity : FragmentActivity() {

    lateinit var chart: ChartWeb
    private var fileCb: ValueCallback<Array<Uri>>? = null
    internal val tab: MutableState<String>
    private val generation: MutableIntState
    internal val locked: MutableState<Boolean>
    internal val googleDialog: MutableState<Boolean>
    internal val showPlans: MutableState<Boolean>
    internal val unread: MutableIntState

    /** Hands the picked files (or null on cancel) back to the WebView's pending chooser. */
    private val pickFile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r ->
        fileCb?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(r.resultCode, r.data))
        // Cleared so that the next chooser does not answer this callback a second time.
        fileCb = null
    }

    /** Route a notification tap or deep link: an extra can name the tab and a page to open,
     *  and a /symbols/ link opens that symbol in the chart. */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        intent.getStringExtra("tab")?.let { tab.value = it }
        intent.getStringExtra("href")?.let { openHref(it) }
        if (intent.action == Intent.ACTION_VIEW) {
            // For example, the path "/symbols/NASDAQ-AAPL/" yields "NASDAQ-AAPL", which opens as
            // "NASDAQ:AAPL". Only the first '-' is replaced, so "a-b-c" becomes "a:b-c".
            intent.data?.path
                ?.substringAfter("/symbols/")
                ?.trim { it == '/' }
                ?.substringBefore('/')
                ?.takeIf { it.contains('-') }
                ?.let { slug ->
                // /symbols/<a>-<b>: open it in the chart as a:b.
                tab.value = "chart"
                chart.showSymbol(slug.replaceFirst('-', ':'))
            }
        }
    }

    /** Reacts to events the chart page reports. */
    private fun onChartEvent(e: ChartWeb.Event) {
        when (e) {
            is ChartWeb.Event.GoogleSignIn -> googleDialog.value = true
            ChartWeb.Event.RendererRecovered -> generation.intValue++
            ChartWeb.Event.SignedIn -> {
                refreshUnread()
                Push.register()
                PlayStore.restore(this)
                // Offer background alerts once, unless the user already chose.
                if (!Config.bgAutoOffered && !Config.bgChosen) {
                    // The flag is set before enabling, so the offer is not repeated even if the
                    // user declines.
                    Config.bgAutoOffered = true
                    enableBackgroundAlerts()
                } else if (Config.backgroundAlerts) {
                    // If the user already chose, the listener is restarted only when background
                    // alerts are on.
                    Listener.start(this)
                }
            }
            ChartWeb.Event.SignedOut -> Unit
            ChartWeb.Event.Upgrade -> showPlans.value = true
        }
    }

    /** Opens the system file picker for the WebView; a pending chooser is cancelled first. */
    private fun onShowFileChooser(cb: ValueCallback<Array<Uri>>, params: WebChromeClient.FileChooserParams): Boolean {
        // The WebView expects every chooser callback to get exactly one answer, so a chooser still
        // pending is answered with null before it is replaced.
        fileCb?.onReceiveValue(null)
        fileCb = cb
        try {
            pickFile.launch(params.createIntent())
        } catch (e: ActivityNotFoundException) {
            // Cleared before answering so fileCb never holds a callback that has already been
            // answered.
            fileCb = null
            cb.onReceiveValue(null)
            Toast.makeText(this, "No file picker on this phone.", Toast.LENGTH_SHORT).show()
        }
        // True tells the WebView that this activity handles the chooser and will answer cb.
        return true
    }

    /** Remembers the chart's current symbol from its saved state. */
    private fun saveLastSymbol(state: JSONObject?) {
        // optString returns "" for a missing key, so the empty check keeps a missing symbol from
        // overwriting the one already saved.
        state?.optString("symbol")?.takeIf { it.isNotEmpty() }?.let { Config.lastSymbol = it }
    }

    internal fun openWeb(path: String) {
        // If no app can open the link, nothing happens.
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Config.baseUrl + path))) }
    }

    /** Loads the unread count and publishes it on the UI thread. */
    private fun fetchUnread() {
        // Any failure leaves the current count unchanged. The state is written on the UI thread.
        runCatching { Api.notifications(1).unread }
            .onSuccess { n -> runOnUiThread { unread.intValue = n } }
    }

    /** Drafts an account-deletion e-mail; without a mail app, opens the web page instead. */
    internal fun requestDeletion(userName: String) {
        // The subject and body are encoded so that spaces and newlines survive in the mailto
        // query.
        val uri = Uri.parse(
            "mailto:privacy@mail.example?subject=" + Uri.encode("Delete my account") + "&body=" +
                Uri.encode("Please delete my Plotline account.\n\nUser name: " + userName + "\n")
        )
        // Without a mail app to handle SENDTO, the deletion page on the web is opened instead.
        runCatching { startActivity(Intent(Intent.ACTION_SENDTO, uri)) }
            .onFailure { openWeb("/privacy#delete") }
    }

    /**
     * Unknown ids are shown unchanged.
     */
    private fun tierName(id: String): String =
        mapOf(
            "essential" to "Essential",
            "plus" to "Plus",
            "premium" to "Premium",
            "ultimate" to "Ultimate",
            "super" to "Super Ultimate",
        )[id] ?: id

    /** App lock: asks for a biometric or the device credential, then unlocks. */
    internal fun unlock() {
        val authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK or
            BiometricManager.Authenticators.DEVICE_CREDENTIAL
        // Without a usable biometric or screen lock, the app lock is lifted rather than leaving
        // the user locked out.
        if (BiometricManager.from(this).canAuthenticate(authenticators) != BiometricManager.BIOMETRIC_SUCCESS) {
            locked.value = false
            Toast.makeText(this, "Set a screen lock in Android settings to use App lock.", Toast.LENGTH_LONG).show()
            return
        }
        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this),
            object : BiometricPrompt.AuthenticationCallback() {
                // Only success unlocks. An error or cancel leaves the lock screen up, and the user
                // can call unlock() again.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    locked.value = false
                }
            })
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle("Unlock Plotline")
                .setAllowedAuthenticators(authenticators)
                .build()
        )
    }

    @Composable
    fun AlertsScreen() {
        val status = Listener.status.collectAsState()
        val log = remember { mutableStateOf(DeliveryLog.all()) }
        val backgroundAlerts = remember { mutableStateOf(Config.backgroundAlerts) }
        // Reload the log and the toggle whenever the listener's status changes.
        LaunchedEffect(status.value) {
            log.value = DeliveryLog.all()
            backgroundAlerts.value = Config.backgroundAlerts
        }
        // Both values are read again on each recomposition, so they reflect settings the user
        // changed outside the app.
        val ignoringBatteryOptimizations = getSystemService(PowerManager::class.java)
            .isIgnoringBatteryOptimizations(packageName)
        val canPost = Notifier.canPost(this)
        LazyColumn(Modifier.fillMaxSize().padding(12.dp).testTag("screen_alerts")) {
            alertsItems(canPost, ignoringBatteryOptimizations, backgroundAlerts, status, log)
        }
    }

    @Composable
    fun AppShell() {
        val t by tab
        Scaffold(
            bottomBar = {
                Column(Modifier.background(PANEL)) {
                    // The timeframe strip only shows over the chart desk.
                    if (t == "chart" && chart.onDesk) TimeframeStrip()
                    Surface(Modifier.height(64.dp), color = PANEL) { appShellChart() }
                }
            },
            containerColor = BG,
            contentWindowInsets = WindowInsets.systemBars,
        ) { appShellBackground() }
    }

}

@Composable
internal fun MainActivity.appShellBackground() {
    Box(Modifier.fillMaxSize().background(Color.Black))
    TabContent(tab.value, this)
    if (locked.value) LockScreen({ unlock() })
    if (googleDialog.value) GoogleAuthDialog { googleDialog.value = false }
    if (showPlans.value) PlansDialog { showPlans.value = false }
}

@Composable
internal fun MainActivity.appShellChart() {
    AccessoryBar(chart)
}
