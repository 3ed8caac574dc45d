/*
 * Runs the app's single activity: a chart page in a WebView (ChartWeb) beneath a Compose shell
 * with chart, watchlist, alerts, inbox and more tabs, plus an app lock. onCreate builds the chart,
 * applies the launch intent and the app-lock setting, then composes MainContent. Lifecycle
 * callbacks, chart events and intents steer the UI by writing the activity's mutable state fields
 * (tab, locked, unread, dialog flags), and the composables read those fields. The companion's
 * static functions and the top-level helpers are how separate content and action classes read that
 * state and call back into the activity.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.belsario.app

import androidx.activity.result.ActivityResult
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import M.E1_2
import M.U_2
import M.a1_2
import M.c1_2
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.internal.composableLambdaInstance
import X.f_2
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.play_billing.l1_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import y.P_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.PaddingValues

class MainActivity : FragmentActivity() {

    /**
     * Set in onCreate before the back callback, setContent, onStart or onStop can reach it.
     * Reading it any earlier throws UninitializedPropertyAccessException, as for any lateinit
     * property.
     */
    lateinit var chart: ChartWeb
    /* Current bottom-nav tab, the chart view's generation and the unread inbox count. */
    val tab = mutableStateOf("chart")
    val generation = mutableIntStateOf(0)
    /**
     * Written on the main thread: fetchUnread posts through runOnUiThread, and loadInbox sets it
     * after each full inbox load.
     */
    val unread = mutableIntStateOf(0)
    /* App lock gate and dialog flags. */
    val locked = mutableStateOf(false)
    /**
     * Raised by the chart's GoogleSignIn event. appShellBackground shows GoogleAuthDialog while it
     * is true, and that dialog's close lambda sets it back to false.
     */
    val googleDialog = mutableStateOf(false)
    /**
     * Raised by the chart's Upgrade event and by both openPlans functions. PlansScreen's onClose
     * in appShellBackground and the companion's closePlans lower it.
     */
    val showPlans = mutableStateOf(false)
    /* <input type=file> support for the WebView. */
    private var fileCb: ValueCallback<Array<Uri>>? = null

    // Notification permission result: start the alert listener, or explain why alerts won't arrive.
    val askNotify = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onPermissionResult(this, granted)
    }

    /** Hands the picked files (or null on cancel) back to the WebView's pending chooser. */
    private val pickFile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r ->
        onPickFileResult(this, r)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first because the lines below read Config: appLock here, and baseUrl, timeframes
        // and lastSymbol later on.
        Config.init(applicationContext)
        // Every event the chart page reports is routed into onChartEvent.
        chart = ChartWeb(this) { onChartEvent(it) }

        // <input type=file> in the web page needs a picker.
        chart.fileChooser = ::onShowFileChooser

        // The page starts loading before locked is set, so it loads even when the lock screen will
        // cover it.
        chart.open()
        // On a cold start with App lock on, the activity starts locked. onStart, which follows
        // onCreate, then calls unlock() to show the prompt.
        locked.value = Config.appLock
        // The launch intent is handled here. Intents delivered to the running instance arrive
        // through onNewIntent instead.
        handleIntent(intent)

        // Registered with this activity as lifecycle owner, so the dispatcher only uses the
        // callback while the activity is at least started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Priority order: the lock screen first, then leaving a non-chart tab, then the
                // WebView's own history, and only then the system default.
                when {
                    locked.value -> moveTaskToBack(true)      // lock screen owns the back gesture
                    tab.value != "chart" -> tab.value = "chart"
                    chart.view.canGoBack() -> chart.view.goBack()
                    else -> {
                        // Disabling the callback before re-dispatching lets the dispatcher fall
                        // through to the next handler or to the default, which finishes the
                        // activity. Without this step the call would land back here and recurse.
                        // Re-enabling it afterwards means the next back press is handled here
                        // again.
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            }
        })

        setContent {
            // Besides the core colors, the surface container roles are set as well. Material 3
            // containers such as NavigationBar, dialogs and menus take their fill from those roles
            // rather than from surface.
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
                // MainContent reads locked, tab and the dialog flags. Writes to those fields from
                // lifecycle, intent or chart callbacks therefore recompose the UI.
                MainContent(this@MainActivity)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to the existing instance are routed exactly like the launch intent.
        handleIntent(intent)
    }

    // ---------------------------------------------------------------------
    // Lockdown lifecycle
    // ---------------------------------------------------------------------

    private var stoppedAt: Long = 0

    /**
     * Runs on every return to the foreground, including right after onCreate.
     */
    override fun onStart() {
        super.onStart()
        // Auto-lock once we've been away for more than 30 s.
        if (Config.appLock && stoppedAt > 0 && System.currentTimeMillis() - stoppedAt > 30_000) {
            // Example: onStop at t = 100 000 ms and onStart at 131 000 ms gives 31 000 > 30 000,
            // so the app locks. stoppedAt is 0 until the first onStop, so a cold start never takes
            // this path; onCreate locks it instead.
            locked.value = true
        }
        // This covers both the timeout above and a lock left from onCreate or from an unfinished
        // earlier prompt. unlock() either shows the prompt or drops the lock when the device has
        // no usable screen lock.
        if (locked.value) unlock()
        // Background alerts: restart the listener if it is off.
        if (Config.backgroundAlerts && Session.signedIn && Listener.status.value.state == Listener.State.OFF) {
            // The listener is restarted only when it reports OFF. runCatching drops any failure
            // from start, so the rest of onStart still runs.
            runCatching { Listener.start(this@MainActivity) }
        }
        // Purchases are restored only for a signed-in session, here with false as the second
        // argument. The SignedIn event calls the one-argument form.
        if (Session.signedIn) PlayStore.restore(this@MainActivity, false)
        // The update check runs on every start, whether or not the user is signed in.
        AppUpdate.check(this@MainActivity)
    }

    override fun onStop() {
        super.onStop()
        // This is the timestamp that onStart compares against for the 30 s auto-lock.
        stoppedAt = System.currentTimeMillis()
        // chart.state hands the page state to saveLastSymbol. ChartOverlay names that symbol in
        // its loading banner the next time the chart loads.
        chart.state { saveLastSymbol(it) }
    }

    // ---------------------------------------------------------------------
    // Screen routing
    // ---------------------------------------------------------------------

    /** Route a notification tap or deep link: an extra can name the tab and a page to open,
     *  and a /symbols/ link opens that symbol in the chart. */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        // The tab extra is applied before href. An href that opens the chart therefore overrides
        // the tab with "chart".
        intent.getStringExtra("tab")?.let { tab.value = it }
        intent.getStringExtra("href")?.let { openHref(it) }
        // Deep links are only handled for ACTION_VIEW. Example: path "/symbols/ex-abc/" gives
        // "ex-abc/" after /symbols/, then "ex-abc" after trimming slashes and cutting at the next
        // slash, and opens "ex:abc". Only the first '-' becomes ':'. A path without /symbols/ is
        // kept whole by substringAfter, so its first segment is tested instead. A segment without
        // '-' is ignored.
        if (intent.action == Intent.ACTION_VIEW) {
            intent.data?.path
                ?.substringAfter("/symbols/")
                ?.trim { it == '/' }
                ?.substringBefore('/')
                ?.takeIf { it.contains('-') }
                ?.let { slug ->
                // /symbols/<a>-<b>: open it in the chart as a:b.
                tab.value = "chart"
                // The chart tab is selected first so that the symbol appears on the visible
                // screen.
                chart.showSymbol(slug.replaceFirst('-', ':'))
            }
        }
    }

    /** Reacts to events the chart page reports. */
    private fun onChartEvent(e: ChartWeb.Event) {
        when (e) {
            is ChartWeb.Event.GoogleSignIn -> googleDialog.value = true
            // Bumping the counter recomposes every composable that reads generation after the page
            // reports its renderer came back.
            ChartWeb.Event.RendererRecovered -> generation.intValue++
            ChartWeb.Event.SignedIn -> {
                // After sign-in, the badge count, push registration and purchase restore are
                // refreshed in this order. refreshUnread returns at once because its fetch runs on
                // a new thread.
                refreshUnread()
                Push.register()
                PlayStore.restore(this)
                // Offer background alerts once, unless the user already chose.
                if (!Config.bgAutoOffered && !Config.bgChosen) {
                    // The flag is saved before asking. A denied permission therefore does not
                    // bring the offer back on the next sign-in.
                    Config.bgAutoOffered = true
                    enableBackgroundAlerts()
                } else if (Config.backgroundAlerts) {
                    // If the user already turned alerts on, sign-in restarts the listener
                    // directly, without a permission check.
                    Listener.start(this)
                }
            }
            // Sign-out needs no reaction here. The unread count keeps whatever value it last had.
            ChartWeb.Event.SignedOut -> Unit
            // Upgrade requests from the page open the same plan dialog as the Upgrade button in
            // PlanSection.
            ChartWeb.Event.Upgrade -> showPlans.value = true
        }
    }

    /** Opens the system file picker for the WebView; a pending chooser is cancelled first. */
    private fun onShowFileChooser(cb: ValueCallback<Array<Uri>>, params: WebChromeClient.FileChooserParams): Boolean {
        // Any earlier chooser still waiting is answered with null (cancel) before it is replaced,
        // so each WebView callback gets a single answer.
        fileCb?.onReceiveValue(null)
        fileCb = cb
        try {
            // createIntent builds the picker intent from the chooser parameters the page supplied.
            pickFile.launch(params.createIntent())
        } catch (e: ActivityNotFoundException) {
            // The callback is cleared and answered here because onPickFileResult never runs for a
            // launch that failed.
            fileCb = null
            cb.onReceiveValue(null)
            Toast.makeText(this, "No file picker on this phone.", Toast.LENGTH_SHORT).show()
        }
        // Returning true tells the WebView the app has taken over the chooser. This also holds
        // after a failed launch, where the callback has already been answered.
        return true
    }

    /** Remembers the chart's current symbol from its saved state. */
    private fun saveLastSymbol(state: JSONObject?) {
        // A missing or empty symbol leaves the saved lastSymbol unchanged. optString returns an
        // empty string for a missing key, and takeIf filters that out.
        state?.optString("symbol")?.takeIf { it.isNotEmpty() }?.let { Config.lastSymbol = it }
    }

    internal fun openWeb(path: String) {
        // The path is appended to Config.baseUrl unchanged. Failures to start a viewer, such as no
        // app for the link, are dropped silently.
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Config.baseUrl + path))) }
    }

    /** Loads the unread count and publishes it on the UI thread. */
    private fun fetchUnread() {
        // Requests a one-item page only to read its unread count. It runs on the caller's thread
        // (refreshUnread supplies a background one), and a failure leaves the old badge value.
        runCatching { Api.notifications(1).unread }
            .onSuccess { n -> runOnUiThread { unread.intValue = n } }
    }

    /** Drafts an account-deletion e-mail; without a mail app, opens the web page instead. */
    internal fun requestDeletion(userName: String) {
        // The subject and body are passed through Uri.encode so that spaces and newlines survive
        // inside the mailto query.
        val uri = Uri.parse(
            "mailto:privacy@mail.example?subject=" + Uri.encode("Delete my account") + "&body=" +
                Uri.encode("Please delete my Plotline account.\n\nUser name: " + userName + "\n")
        )
        // ACTION_SENDTO with a mailto URI targets mail apps only. If none can take it,
        // startActivity throws, runCatching catches it, and the web page for deletion opens
        // instead.
        runCatching { startActivity(Intent(Intent.ACTION_SENDTO, uri)) }
            .onFailure { openWeb("/privacy#delete") }
    }

    /**
     * Example: "plus" gives "Plus" and "super" gives "Super Ultimate". An id not in the map, such
     * as "trial", comes back unchanged.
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
        // Accepts weak biometrics or the device PIN, pattern or password. With DEVICE_CREDENTIAL
        // allowed, the prompt supplies its own fallback, so no negative button is set on the
        // builder.
        val authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK or
            BiometricManager.Authenticators.DEVICE_CREDENTIAL
        // Any result other than BIOMETRIC_SUCCESS, such as no enrolled screen lock, drops the lock
        // rather than leaving the user stuck behind it, and the toast says why.
        if (BiometricManager.from(this).canAuthenticate(authenticators) != BiometricManager.BIOMETRIC_SUCCESS) {
            locked.value = false
            Toast.makeText(this, "Set a screen lock in Android settings to use App lock.", Toast.LENGTH_LONG).show()
            return
        }
        // Callbacks run on the main executor, so writing locked from them happens on the UI
        // thread.
        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this),
            object : BiometricPrompt.AuthenticationCallback() {
                // Only success clears the lock. Errors and cancellation leave locked true, so
                // LockScreen stays up and its Unlock button can call unlock again.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    locked.value = false
                }
            })
        // authenticate works against the FragmentActivity this class extends, which owns the
        // prompt's fragment.
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle("Unlock Plotline")
                .setAllowedAuthenticators(authenticators)
                .build()
        )
    }

    fun openHref(href: String) {
        // Example: "symbol:ex:abc" shows ex:abc in the chart, and "/alerts" loads baseUrl +
        // "/alerts" in the chart WebView. Anything else, such as a full http link, is ignored.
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
        // Each call starts a new plain thread. If calls overlap, each one fetches, and the last to
        // finish sets the badge.
        Thread {
            fetchUnread()
        }.start()
    }


    // Plan section: open the plan picker.
    private fun openPlans() {
        // The plan dialog itself is drawn by appShellBackground while showPlans is true.
        showPlans.value = true
    }

    // Plan section: open the store's subscription page for the current plan; failures are ignored.
    private fun manageSubscription(status: JSONObject) {
        runCatching {
            // The part of the plan id before '_' is passed to the store. Example: "plus_yearly"
            // gives "plus". A missing plan gives an empty id, and runCatching drops any failure to
            // open the link.
            val uri = Uri.parse(PlayStore.manageUrl(status.optString("plan").substringBefore('_')))
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    // Timeframe strip: switch the chart's timeframe.
    private fun pickTimeframe(tf: String) {
        chart.setTimeframe(tf)
    }

    // Timeframe strip: read the chart's drawing count (0 when the chart reports nothing), then show the drawings.
    private fun openDrawings(drawings: MutableIntState, drawingsShown: MutableState<Boolean>) {
        // Both writes happen inside the callback. The dialog therefore waits for the chart's
        // answer instead of opening on the click itself.
        chart.state { json ->
            drawings.intValue = json?.optInt("drawings") ?: 0
            drawingsShown.value = true
        }
    }

    /**
     * Only hides the dialog. The drawing count stays in place until the next press refreshes it.
     */
    private fun closeDrawings(drawingsShown: MutableState<Boolean>) {
        drawingsShown.value = false
    }

    // Watchlist: search field edits.
    private fun onSearchChange(query: MutableState<String>, text: String) {
        query.value = text
    }

    private fun expand(expanded: MutableState<Boolean>) {
        expanded.value = true
    }

    private fun collapse(expanded: MutableState<Boolean>) {
        expanded.value = false
    }

    // Watchlist search results, keyed by the hit's key.
    private fun LazyListScope.searchHits(hits: List<SymbolHit>, row: @Composable LazyItemScope.(SymbolHit) -> Unit) {
        // LazyColumn requires keys to be unique across its items, so two hits with the same key
        // would throw.
        items(hits, key = { it.key }) { row(it) }
    }

    // Watchlist rows keyed by their first element, followed by one trailing item.
    private fun <A : Any, B> LazyListScope.watchRows(
        rows: List<Pair<A, B>>,
        row: @Composable LazyItemScope.(Pair<A, B>) -> Unit,
        footer: @Composable LazyItemScope.() -> Unit,
    ) {
        // Rows are keyed by their first element, the symbol, so a symbol listed twice would throw.
        // The trailing footer item has no key.
        items(rows, key = { it.first }) { row(it) }
        item { footer() }
    }

    // Loads quotes off the main thread, caches them and refreshes the watchlist widgets; any failure goes to [error].
    private suspend fun refreshWatchlist(quotes: MutableState<Quotes?>, error: MutableState<String?>) {
        try {
            // Quotes for every watchlist symbol are fetched on the IO dispatcher. The state writes
            // that follow run back on the caller's context, the LaunchedEffect's.
            val q = withContext(Dispatchers.IO) { Api.quotes(Watchlist.INSTANCE.all()) }
            // Order: show the new prices and clear the error, then cache them (ChartOverlay and
            // the next screen opening read that cache), then refresh the home-screen widgets.
            quotes.value = q
            error.value = null
            Watchlist.INSTANCE.cacheQuotes(q)
            WatchlistWidget.refreshAll(this)
        } catch (e: Exception) {
            // On the JVM, coroutine cancellation throws
            // java.util.concurrent.CancellationException. Rethrowing it lets the refresh loop stop
            // when its LaunchedEffect is cancelled, instead of showing the cancellation as an
            // error.
            if (e is java.util.concurrent.CancellationException) throw e
            // The old quotes stay in place after a failure; only the error text changes.
            error.value = e.message ?: "No connection"
        }
    }

    fun enableBackgroundAlerts() {
        // POST_NOTIFICATIONS is a runtime permission from API 33 on. On older versions, or once it
        // has been granted, the listener starts right away.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in askNotify, which starts the listener or shows a toast
            // explaining the denial.
            askNotify.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else Listener.start(this)
    }

    @Composable
    fun AlertsScreen() {
        // Collected as Compose state, so each status change recomposes the screen and restarts the
        // effect below.
        val status = Listener.status.collectAsState()
        // Seeded synchronously from DeliveryLog and Config so the first frame has content before
        // the effect runs.
        val log = remember { mutableStateOf(DeliveryLog.all()) }
        val backgroundAlerts = remember { mutableStateOf(Config.backgroundAlerts) }
        // Reload the log and the toggle whenever the listener's status changes.
        LaunchedEffect(status.value) {
            loadAlertsState(log, backgroundAlerts)
        }
        // The battery exemption and the notification permission are read on each recomposition
        // rather than held in state.
        val ignoringBatteryOptimizations = getSystemService(PowerManager::class.java)
            .isIgnoringBatteryOptimizations(packageName)
        val canPost = Notifier.canPost(this)
        LazyColumn(Modifier.fillMaxSize().padding(12.dp).testTag("screen_alerts")) {
            alertsItems(canPost, ignoringBatteryOptimizations, backgroundAlerts, status, log)
        }
    }

    @Composable
    fun AppShell() {
        // This is a delegated read, so AppShell recomposes whenever tab changes.
        val t by tab
        // The content is inset by the system bars. The pad passed to appShellBackground carries
        // those insets plus the bottom bar's height.
        Scaffold(
            bottomBar = {
                Column(Modifier.background(PANEL)) {
                    // The timeframe strip only shows over the chart desk.
                    if (t == "chart" && chart.onDesk) TimeframeStrip()
                    // The bar has a fixed height of 64 dp. Its items come from appShellChart,
                    // while the timeframe strip above it adds its own height.
                    Surface(Modifier.height(64.dp), color = PANEL) { appShellChart() }
                }
            },
            containerColor = BG,
            contentWindowInsets = WindowInsets.systemBars,
        ) { pad -> appShellBackground(pad) }
    }


    /** One bottom navigation entry; selecting it switches [tab] to [key]. */
    @Composable
    fun RowScope.NavItem(key: String, label: String, icon: ImageVector, badge: Int = 0) {
        // Selection compares against the shared tab. Any write to tab, whether from back press,
        // intent or href, moves the highlight too.
        NavigationBarItem(
            selected = tab.value == key,
            // Opening the inbox also fetches the unread count for the badge.
            onClick = { tab.value = key; if (key == "inbox") refreshUnread() },
            icon = { NavItemContent(badge, icon, label)() },
            modifier = Modifier.testTag("tab_$key"),
            label = { NavItemText(label)() },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = FG,
                selectedTextColor = FG,
                unselectedIconColor = MUTED,
                unselectedTextColor = MUTED,
            ),
        )
    }

    @Composable
    fun ChartOverlay() {
        val load1 = chart.load
        // ordinal 0: chart still loading, ordinal 2: no connection
        when (load1.ordinal) {
            // Loading banner. Example: lastSymbol "ex:abc" with a cached quote gives "Opening ex",
            // two spaces, the formatted close, two spaces, the formatted change, then " ...".
            // Without a cached quote the price part is empty, and without a lastSymbol it reads
            // "Opening chart ...".
            0 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(PANEL)
                        .padding(8.dp)
                        .testTag("chart_loading")
                ) {
                    val lastSymbol = Config.lastSymbol
                    var quote: Quote? = null
                    if (lastSymbol != null) {
                        // The quote comes only from the watchlist's cache. A symbol that is not on
                        // the watchlist, or a missing cache, shows no price.
                        val quotes: Quotes? = Watchlist.INSTANCE.cachedQuotes()
                        if (quotes != null) {
                            val rows: Map<String, Quote>? = quotes.rows
                            if (rows != null) {
                                quote = rows[lastSymbol]
                            }
                        }
                    }
                    val lastSymbol1 = Config.lastSymbol
                    val s: String
                    if (lastSymbol1 != null) {
                        // Only the part before the first ':' is named. A symbol without ':' is
                        // shown whole.
                        s = lastSymbol1.substringBefore(':')
                    } else {
                        s = "chart"
                    }
                    val s1: String
                    if (quote == null) {
                        s1 = ""
                    } else {
                        s1 = "  " + fmtPrice(quote.close) + "  " + fmtChange(quote.change)
                    }
                    Text(
                        text = "Opening " + s + s1 + " ...",
                        color = MUTED,
                        fontSize = 13.sp
                    )
                }
            }
            // Offline screen. It fills the area over the chart view, and ordinals other than 0 and
            // 2 fall through to the empty else and draw no overlay.
            2 -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(BG)
                        .padding(24.dp)
                        .testTag("offline"),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val muted = MUTED
                    Icon(
                        imageVector = Icons.Filled.CloudOff,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = muted
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = "No connection to BelsaRio",
                        color = FG,
                        fontWeight = FontWeight.Bold
                    )
                    Text("Your layout and drawings are saved on the server. Alerts keep running there too.", color = MUTED, fontSize = 13.sp)
                    Spacer(Modifier.height(16.dp))
                    // The Retry handler is built once per activity by remember and cast to a plain
                    // click lambda. SwitchSupplier with selector 11 supplies the action.
                    val fn1 = remember(this@MainActivity) { SwitchSupplier(this@MainActivity, 11) as () -> Unit }
                    Button(onClick = fn1, modifier = Modifier.testTag("retry")) {
                        Text("Retry")
                    }
                }
            }
            else -> {
            }
        }
    }

    @Composable
    fun DrawingsDialog(index: Int, close: () -> Unit) {
        // The confirm flag lives here, so it survives recomposition of the dialog content that
        // reads and writes it.
        val confirm = remember { mutableStateOf(false) }
        // The only button, Close, sits in the confirm slot. Dismissing by tapping outside or
        // pressing back also calls close.
        AlertDialog(
            onDismissRequest = close,
            confirmButton = {
                TextButton(onClick = close) { Text("Close") }
            },
            title = { Text("Drawings") },
            text = { DrawingsDialogContent(index, this@MainActivity, close, confirm).invoke(currentComposer, 0) }
        )
    }

    @Composable
    fun InboxScreen() {
        // This scope is tied to the composition. Coroutines launched from the buttons are
        // cancelled when the inbox leaves the screen.
        val scope = rememberCoroutineScope()
        val inbox = remember { mutableStateOf<Inbox?>(null) }
        val err = remember { mutableStateOf<String?>(null) }
        // readAll gates the "Clear inbox?" dialog at the end of this screen. Cancel and dismissal
        // both set it back to false.
        val readAll = remember { mutableStateOf(false) }
        // Keyed on Unit, so the inbox loads once each time this screen enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            MainActivity.loadInbox(this@MainActivity, inbox, err)
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .testTag("screen_inbox"),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val fg = FG
                Text(
                    text = "Inbox",
                    modifier = Modifier
                        .weight(1.0f)
                        .padding(start = 4.dp),
                    color = fg,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // Kind 0 of MultiArgAction gets the scope and both states so it can launch a
                // reload. remember keeps one instance across recompositions.
                val fn1 = remember(scope, this@MainActivity) { MultiArgAction(scope, this@MainActivity, inbox, err, 0) as () -> Unit }
                TextButton(
                    onClick = fn1,
                    modifier = Modifier.testTag("read_all")
                ) {
                    Text("Read all")
                }
                // The Clear action receives only readAll, so all it can do is change that flag.
                // The clearing itself runs from the dialog's confirm button.
                val fn2 = remember(readAll) { ProviderSupplier(readAll, 8) as () -> Unit }
                TextButton(onClick = fn2) {
                    Text("Clear")
                }
            }
            // Checked in order: the "signin" marker loadInbox sets on a 401, then any other error,
            // then still loading, then the messages or an empty note.
            if (err.value == "signin") {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = "Sign in to see your alerts and messages.", color = FG)
                    // The Sign in handler is built once per activity, like Retry in ChartOverlay,
                    // using SwitchSupplier with selector 15.
                    val fn4 = remember(this@MainActivity) { SwitchSupplier(this@MainActivity, 15) as () -> Unit }
                    Button(onClick = fn4) {
                        Text("Sign in")
                    }
                }
            } else if (err.value != null) {
                val str: String = "Could not load: " + err.value
                Text(
                    text = str,
                    modifier = Modifier.padding(16.dp),
                    color = AMBER
                )
            } else if (inbox.value == null) {
                CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
            } else {
                // The !! cannot fail here, because the branch above already handled a null inbox.
                val inbox2: Inbox = inbox.value!!
                if (inbox2.rows.isNotEmpty()) {
                    // The list content is remembered per scope and activity only. It reads inbox
                    // when it runs, so a reloaded page still shows without rebuilding the content.
                    val fn5 = remember(scope, this@MainActivity) { ListContent(inbox, err, this@MainActivity, scope) }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = { fn5(this) }
                    )
                } else {
                    val str2: String = "No messages yet. Fired alerts show here."
                    Text(
                        text = str2,
                        modifier = Modifier.padding(16.dp),
                        color = MUTED
                    )
                }
            }
        }
        if (readAll.value) {
            // Remembered per flag object, so the dismiss lambda stays the same across
            // recompositions.
            val fn6 = remember(readAll) { { readAll.value = false } }
            // The confirm content gets the scope, inbox and err so it can launch the
            // clear-and-reload block defined at the end of the file.
            AlertDialog(
                onDismissRequest = fn6,
                confirmButton = { InboxClearDialogContent(scope, this@MainActivity, readAll, inbox, err).invoke(currentComposer, 0) },
                dismissButton = {
                    TextButton(onClick = { readAll.value = false }) { Text("Cancel") }
                },
                title = { Text("Clear inbox?") },
                text = { Text("All messages will be removed.") }
            )
        }
    }


    @Composable
    fun TimeframeStrip() {
        // The drawings button opens the drawings dialog.
        val showDrawings = remember { mutableStateOf(false) }
        // Holds the drawing count from the last chart.state answer. It stays between openings and
        // is refreshed by each press of the drawings chip.
        val drawings = remember { mutableIntStateOf(0) }
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())
                .padding(horizontal = 6.dp, vertical = 2.dp).testTag("tf_strip"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One chip per entry in Config.timeframes, in that order. The list is read again on
            // each recomposition, so edits from MoreScreen appear once the strip recomposes.
            for (tf in Config.timeframes) {
                AssistChip(
                    onClick = { pickTimeframe(tf) },
                    label = { TimeframeStripLabelContent(tf).invoke(currentComposer, 0) },
                    modifier = Modifier.padding(end = 4.dp).height(30.dp).testTag("tf_$tf")
                )
            }
            // Drawings management button
            AssistChip(
                onClick = { openDrawings(drawings, showDrawings) },
                label = { Text("Drawings") },
                modifier = Modifier.height(30.dp).testTag("drawings_btn"),
                leadingIcon = { Text("✏") }
            )
        }
        // The dialog gets the count captured at the last press. Closing it only clears
        // showDrawings.
        if (showDrawings.value) {
            DrawingsDialog(drawings.intValue, { closeDrawings(showDrawings) })
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun WatchlistScreen() {
        // Symbols and quotes start from Watchlist's stored list and cache, so prices show before
        // the first fetch finishes.
        val symbols = remember { mutableStateOf(Watchlist.INSTANCE.all()) }
        val quotes = remember { mutableStateOf(Watchlist.INSTANCE.cachedQuotes()) }
        val err = remember { mutableStateOf<String?>(null) }
        // The sort label. "Manual" matches none of the sorting cases below, so the watchlist order
        // is kept.
        val sortBy = remember { mutableStateOf("Manual") }
        val query = remember { mutableStateOf("") }
        val hits = remember { mutableStateOf(emptyList<SymbolHit>()) }
        // Tick every second so the "prices Xs old" label stays live.
        val nowTick = remember { mutableLongStateOf(System.currentTimeMillis()) }

        // Keyed on the symbol list. Adding a symbol cancels this loop (refreshWatchlist rethrows
        // the cancellation) and starts a new one, which fetches at once and then waits 30 s
        // between rounds.
        LaunchedEffect(symbols.value) {
            while (true) {
                refreshWatchlist(quotes, err)
                delay(30_000)
            }
        }
        LaunchedEffect(Unit) { watchlistClock(nowTick) }
        // Restarted on each query change, so the search for an older query is cancelled as the
        // user keeps typing.
        LaunchedEffect(query.value) {
            searchWatchlist(query, hits)
        }

        Column(Modifier.fillMaxSize().testTag("screen_watch")) {
            // The field writes query directly, and the search effect above then reacts to the new
            // text.
            TextField(query.value, { query.value = it },
                singleLine = true,
                placeholder = { Text("Search symbol or name") },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                modifier = Modifier.fillMaxWidth().padding(8.dp).testTag("watch_search"))
            if (hits.value.isNotEmpty()) {
                val found = hits.value
                // The hit list is capped at 320 dp so the status row and the watchlist stay
                // visible below it.
                LazyColumn(Modifier.heightIn(max = 320.dp)) {
                    // Tapping a hit adds it (AddSymbolAction): the new list restarts the refresh loop
                    // above, and the cleared query empties the hits.
                    searchHits(found) { hit ->
                        SearchHitContent(found, symbols, query).invoke(this, found.indexOf(hit), currentComposer, 0)
                    }
                }
            }
            // Status line: stale data stays visible, the error is shown too.
            val age = quotes.value?.let { (nowTick.longValue / 1000) - it.time } ?: Long.MAX_VALUE
            // quotes.time is in seconds and nowTick in milliseconds. Example: time 1 000 and
            // nowTick 1 200 000 give an age of 200, which is over 180, so the label turns amber.
            // No quotes at all gives Long.MAX_VALUE, which also counts as stale.
            val stale = age > 180
            Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically) {
                val status = when {
                    // The first match wins. The !! in the next case is therefore safe, because an
                    // error with no quotes is caught here.
                    err.value != null && quotes.value == null -> "Offline: ${err.value}"
                    err.value != null -> "Offline. Showing prices from ${ageText(quotes.value!!.time)}"
                    quotes.value == null -> "Loading prices..."
                    else -> "Prices ${ageText(quotes.value!!.time)}. Watchlist prices refresh about once a minute; the chart is live."
                }
                // Amber for stale prices or any error, muted otherwise. weight(1f) lets the text
                // take the width the sort button leaves.
                Text(status, fontSize = 11.sp, color = if (stale || err.value != null) AMBER else MUTED,
                    modifier = Modifier.weight(1f).testTag("watch_age"))
                // Sort menu on the right of the status row.
                val sortOpen = remember { mutableStateOf(false) }
                Box {
                    // The button's label comes from SortLabelContent and shows the current sortBy
                    // value.
                    TextButton(onClick = { sortOpen.value = true }, modifier = Modifier.testTag("sort_btn")) {
                        SortLabelContent(sortBy).invoke(this, currentComposer, 0)
                    }
                    // testTagsAsResourceId exposes the menu items' test tags to UI automation as
                    // resource ids.
                    DropdownMenu(expanded = sortOpen.value, onDismissRequest = { sortOpen.value = false },
                        modifier = Modifier.semantics { testTagsAsResourceId = true }) {
                        // The labels must match the cases in the sort below; any other label
                        // falls through to manual order.
                        SortMenuContent(sortBy, sortOpen).invoke(this, currentComposer, 0)
                    }
                }
            }
            val q = quotes.value
            // Each row pairs a symbol with its cached quote, or with null when there is none for
            // it yet.
            val rows = symbols.value.map { Pair(it, q?.rows?.get(it)) }
            // Symbols without a change sort last in both change orders. The sorts are stable, so
            // ties keep watchlist order.
            val sorted = when (sortBy.value) {
                "Change % high" -> rows.sortedWith(WatchlistChangeDescendingComparator())
                "Name" -> rows.sortedWith(WatchlistSymbolAscendingComparator())
                "Change % low" -> rows.sortedWith(WatchlistChangeAscendingComparator())
                else -> rows // Manual keeps the watchlist order
            }
            LazyColumn(Modifier.fillMaxSize().testTag("watch_list")) {
                // The row content finds its position with indexOf. That relies on the unique
                // symbols the list keys already require.
                watchRows(sorted, { row ->
                    WatchlistRowContent(sorted, this@MainActivity, sortBy, symbols)
                        .invoke(this, sorted.indexOf(row), currentComposer, 0)
                }) {
                    // The footer after the last row renders SymbolCountContent over the symbol
                    // list.
                    SymbolCountContent(symbols).invoke(this, currentComposer, 0)
                }
            }
        }
    }

    /**
     * Fills the screen on BG, hiding the shell underneath. It has no back handling of its own;
     * while locked, the activity's back callback moves the task to the back instead.
     */
    @Composable
fun LockScreen(
    onUnlock: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BG),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = null,
            tint = FG,
            modifier = Modifier.size(48.dp),
        )
        Spacer(Modifier.height(16.dp))
        // In MainContent, onUnlock calls unlock(), which shows the prompt again or drops the lock.
        Button(onClick = onUnlock) { Text("Unlock") }
    }
}

/**
 * Account, plan, app lock, timeframes and server settings. Each change goes straight to Config as
 * it is made, except the server, which waits for Connect.
 */
@Composable
fun MoreScreen() {

    val scope = rememberCoroutineScope()

    // Account state — email is null while loading and empty when signed out.
    var accountEmail by remember { mutableStateOf<String?>(null) }

    // App-lock toggle (read/write, persisted).
    var appLock by remember { mutableStateOf(Config.appLock) }

    // Timeframes editor, comma-separated.
    var timeframesText by remember { mutableStateOf(Config.timeframes.joinToString(", ")) }

    // Base URL.
    var baseUrl by remember { mutableStateOf(Config.baseUrl) }
    var showDeleteConfirm by remember { mutableStateOf(false) }

    // Load current account on first composition, without blocking the UI.
    LaunchedEffect(Unit) {
        // Runs once per composition entry, on IO. Its result decides which account row shows
        // below.
        accountEmail = withContext(Dispatchers.IO) { Auth.currentEmail() }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(12.dp)
            .testTag("screen_more"),
    ) {
        // ── Account row ───────────────────────────────────────────────────
        // When signed out: "Sign in with Google".
        // When signed in: email + "Sign out".
        Text("Account", color = FG, fontWeight = FontWeight.SemiBold)
        when {
            // null means the lookup is still running. The isNullOrEmpty case below therefore only
            // ever matches the empty string, the signed-out marker.
            accountEmail == null -> {
                Text("Checking...", color = MUTED)
            }
            accountEmail.isNullOrEmpty() -> {
                // Signed out — explicit Sign In button.
                Button(
                    onClick = { signIn() },
                    modifier = Modifier.testTag("signin_btn"),
                ) { Text("Sign in with Google") }
            }
            else -> {
                // Signed in — email display + Sign out.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("Signed in as $accountEmail", color = FG, modifier = Modifier.weight(1f).testTag("signed_in_as"))
                    OutlinedButton(
                        onClick = {
                            scope.launch {
                                // Failures from Credential Manager are swallowed, and
                                // Auth.signOut() runs without waiting for it (it may not answer).
                                launch { runCatching {
                                    val mgr = CredentialManager.create(this@MainActivity)
                                    mgr.clearCredentialState(ClearCredentialStateRequest())
                                } }
                                Auth.signOut()
                                // The empty string switches this screen to its signed-out state
                                // without another lookup.
                                accountEmail = ""
                            }
                        },
                        modifier = Modifier.testTag("signout_btn"),
                    ) { Text("Sign out") }
                }
            }
        }

        // Delete account — only shown when signed in; confirmation dialog gates it.
        if (accountEmail?.isNotEmpty() == true) {
            // Shown only for a non-empty email. While the lookup runs (null) or after sign-out
            // (""), the button is hidden.
            TextButton(
                onClick = { showDeleteConfirm = true },
                modifier = Modifier.testTag("delete_account_btn"),
            ) { Text("Delete account") }
        }

        if (showDeleteConfirm) {
            // Confirm closes the dialog at once while the deletion runs in scope. That scope is
            // cancelled if the screen leaves composition.
            AlertDialog(
                onDismissRequest = { showDeleteConfirm = false },
                confirmButton = {
                    TextButton(onClick = {
                        // Wipe server data and local session; stay on app (signed out).
                        scope.launch {
                        // A failure from the server call is swallowed. Sign-out and the signed-out
                        // state follow either way.
                        withContext(Dispatchers.IO) { runCatching { Api.deleteAccount() } }
                        Auth.signOut()
                        accountEmail = ""
                        }
                        showDeleteConfirm = false
                    }) { Text("Delete account") }
                },
                dismissButton = {
                    TextButton(onClick = { showDeleteConfirm = false }) { Text("Cancel") }
                },
                title = { Text("Delete account?") },
                text = { Text("This permanently deletes the cloud layouts, alerts, and device-locks of $accountEmail. This cannot be undone.") },
            )
        }

        Divider(color = PANEL, modifier = Modifier.padding(vertical = 12.dp))
        // The plan section appears only for a signed-in user and loads the plan itself.
        if (!accountEmail.isNullOrEmpty()) {
            PlanSection()
        }
        Divider(color = PANEL, modifier = Modifier.padding(vertical = 12.dp))
        // App lock — toggle writes Config.appLock.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text("App lock", color = FG)
                Text(
                    "Ask for fingerprint or screen lock after 30 seconds away.",
                    color = MUTED,
                    fontSize = 12.sp,
                )
            }
            // The switch writes Config at once. The lock then applies on the next onStart after
            // more than 30 s away, or on the next cold start.
            Switch(
                checked = appLock,
                onCheckedChange = {
                    appLock = it
                    Config.appLock = it
                },
                modifier = Modifier.testTag("lock_switch"),
            )
        }
        // The timeframe editor below keeps whatever is typed, but Config.timeframes is replaced
        // only when at least one token is a Resolution name. Example: "A, B" splits on both ','
        // and ' ' into "A", "" and "B". The empty token makes valueOf throw and is dropped, as is
        // any unknown name. If none survive, Config keeps its old list.
        Spacer(Modifier.height(12.dp))
        // Timeframes — free-text editor.
        OutlinedTextField(
            value = timeframesText,
            onValueChange = {
                timeframesText = it
                // Only parse (and persist) valid lists of known Resolution values.
                val parsed = it.split(',', ' ')
                    .mapNotNull { t ->
                        runCatching { com.belsario.shared.Resolution.valueOf(t.trim()) }.getOrNull()
                    }
                if (parsed.isNotEmpty()) Config.timeframes = parsed.map { it.name }
            },
            label = { Text("Timeframes") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("tf_edit"),
        )
        // Reset rewrites both Config and the field text so that they match again.
        TextButton(
            onClick = {
                Config.timeframes = Config.defaultTimeframes
                timeframesText = Config.timeframes.joinToString(", ")
            },
        ) { Text("Reset to defaults") }

        Spacer(Modifier.height(12.dp))
        Text("Server", color = FG)
        OutlinedTextField(
            value = baseUrl,
            onValueChange = { baseUrl = it },
            modifier = Modifier.fillMaxWidth(),
        )
        // Connect saves the typed server, reopens the chart page and switches to the chart tab so
        // the result is visible.
        Button(onClick = {
            Config.server = baseUrl
            chart.open()
            tab.value = "chart"
        }) { Text("Connect") }
        Divider(color = PANEL, modifier = Modifier.padding(vertical = 12.dp))
        Text("BelsaRio 1.1.2", color = MUTED, fontSize = 12.sp)
        Text(
            "Feedback: use Feedback in the chart's More menu. The team reads every message.",
            color = MUTED,
            fontSize = 12.sp,
        )
        Row {
            // The Privacy and Terms buttons open Net's fixed site and terms addresses in an
            // outside viewer.
            TextButton(
                onClick = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Net.SITE_URL))) },
                modifier = Modifier.testTag("privacy_link"),
            ) { Text("Privacy") }
            TextButton(
                onClick = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Net.TERMS_URL))) },
            ) { Text("Terms") }
        }
    }
}

    /** The current plan, reloaded whenever the store reports a plan change. */
    @Composable
    fun PlanSection() {
        // Holds the plan JSON from loadPlanSection. It is null until the first load finishes.
        val planState = remember { mutableStateOf<JSONObject?>(null) }
        val plan by planState
        // Reading planChanged through by makes this section recompose, and the effect below rerun,
        // on every store change.
        val planChanged by PlayStore.planChanged
        LaunchedEffect(planChanged) {
            loadPlanSection(planState)
        }
        // Missing fields fall back to "" and 0, so a null plan gives tier "", paid_until 0 and now
        // 0.
        val tier = plan?.optString("tier") ?: ""
        // paid_until is multiplied by 1000 for Date below, so it is in seconds, as are now and
        // each subscription's expiry that it is compared with.
        val paidUntil = plan?.optLong("paid_until") ?: 0L
        // now comes from the plan object rather than the phone clock, so paid windows and
        // subscription expiries are judged against that value.
        val now = plan?.optLong("now") ?: 0L
        // The Play subscription currently in its paid window and not refunded.
        val paying = (plan?.optJSONArray("play_subs"))?.let { subs ->
            (0 until subs.length())
                .map { subs.getJSONObject(it) }
                .firstOrNull { it.optLong("expiry") > now && it.optString("state") != "REFUNDED" }
        }
        Text("Plan", color = FG, fontWeight = FontWeight.Bold)
        // Example: tier "plus" with paid_until after now reads "Plus · until" followed by the end
        // date in the phone's locale. Once paid_until has passed it reads just "Plus". An empty
        // tier reads "Essential", and an unknown tier shows its raw id.
        val planLine = when {
            plan == null -> "Checking..."
            tier.isEmpty() -> "Essential"
            // A known tier paid into the future shows its end date.
            tier in PlayStore.TIERS && paidUntil > now ->
                "${tierName(tier)}  \u00b7  until ${
                    SimpleDateFormat("d MMM yyyy", Locale.getDefault())
                        .format(Date(1000 * paidUntil))
                }"
            else -> tierName(tier)
        }
        Text(planLine, Modifier.testTag("plan_name"), color = MUTED)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Every tier except "super" offers Upgrade, including an empty tier.
            if (tier != "super") {
                Button(
                    onClick = { openPlans() },
                    modifier = Modifier.testTag("upgrade_btn"),
                ) { Text("Upgrade") }
            }
            // Manage appears only with a current subscription that has not been refunded. It
            // passes that subscription object, whose plan field manageSubscription turns into a
            // store link.
            if (paying != null) {
                OutlinedButton(
                    onClick = { manageSubscription(paying) },
                    modifier = Modifier.testTag("manage_play"),
                ) { Text("Manage") }
            }
        }
        if (paying != null) {
            Text(
                "Bought in Google Play: change or cancel it there. Cancelling keeps the plan until the end of the time paid for.",
                color = MUTED,
                fontSize = 12.sp,
            )
        }
    }

    /** Full-screen dialog with the Play plans; loads the store when it opens. */
    @Composable
    fun PlansScreen(onClose: () -> Unit) {
        // The store's state holders are passed on without reading them here, so PlansScreenContent
        // sees their later values.
        val offers = PlayStore.offers
        val status = PlayStore.status
        val busy = PlayStore.busy
        val source = PlayStore.source
        val currentPlan = PlayStore.currentPlan
        val open = remember { mutableStateOf(false) }
        // The store offers load once each time the dialog opens.
        LaunchedEffect(Unit) {
            PlayStore.load(this@MainActivity)
        }
        // Full-width and edge to edge: both the platform width cap and system-window fitting are
        // turned off.
        Dialog(
            onDismissRequest = onClose,
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
        ) {
            PlansScreenContent(
                onClose, open, source, offers, this@MainActivity, currentPlan, busy, status,
            ).invoke(currentComposer, 0)
        }
    }

    /** A settings line: title and subtitle on the left, an action button on the right. */
    @Composable
    fun SettingRow(title: String, sub: String, action: String, tag: String, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(title, color = FG, fontSize = 14.sp)
                Text(sub, color = MUTED, fontSize = 12.sp)
            }
            TextButton(onClick = onClick, modifier = Modifier.testTag(tag)) { Text(action) }
        }
    }

    /** Opens the chart's sign-in page, as the app's other sign-in buttons do. */
    internal fun signIn() {
        // The chart tab is selected before the page is reopened, so the user sees the chart page
        // as it reloads.
        tab.value = "chart"
        chart.open()
    }

    /** The Alerts tab's rows: the settings card, then the delivery log. */
    private fun LazyListScope.alertsItems(
        notifOk: Boolean,
        batteryOk: Boolean,
        on: MutableState<Boolean>,
        status: State<Listener.Status>,
        log: MutableState<List<DeliveryLog.Entry>>,
    ) {
        // The settings card is a single item that receives the same on, status and log states the
        // screen holds.
        item { AlertsSettingsContent(notifOk, this@MainActivity, batteryOk, on, status, log)(this) }
        // The log is read while the list content is built. A new log value from AlertsScreen's
        // effect rebuilds the items.
        val entries = log.value
        // Items are addressed by index with no key. The integer passed to lowered is the key
        // handed to composableLambdaInstance.
        items(
            entries.size,
            contentType = AlertsItemsContentType(AlertsItemsNullContentType, entries),
            itemContent = lowered(-1213157478, AlertsLogRow(entries)),
        )
    }

    // ---------------------------------------------------------------------
    // The forms that the content classes call: composables with an explicit composer,
    // and the bodies of the selector-switched action classes.
    // ---------------------------------------------------------------------

    /** Runs [body] with the real composer behind [c]. The lowered $changed bits describe the callee's
     *  parameters, which [body] captures, so it is always run in full (0). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private fun run(c: Composer, changed: Int, body: @Composable () -> Unit) =
        (body as (Composer, Int) -> Unit).invoke(c, 0)

    /**
     * With bit 8 set in default, the badge falls back to 0. Example: default 8 and badge 5 gives
     * 0; default 0 and badge 5 gives 5.
     */
    @JvmName("runNavItem") fun NavItem(scope: RowScope, key: String, label: String, icon: ImageVector, badge: Int, c: Composer, changed: Int, default: Int) =
        run(c, changed) { scope.NavItem(key, label, icon, if (default and 8 != 0) 0 else badge) }

    /**
     * These wrappers let callers that hold a raw Composer run each screen. run ignores the changed
     * bits they pass.
     */
    @JvmName("runChartOverlay") fun ChartOverlay(c: Composer, changed: Int) = run(c, changed) { ChartOverlay() }
    @JvmName("runWatchlistScreen") fun WatchlistScreen(c: Composer, changed: Int) = run(c, changed) { WatchlistScreen() }
    @JvmName("runAlertsScreen") fun AlertsScreen(c: Composer, changed: Int) = run(c, changed) { AlertsScreen() }
    @JvmName("runInboxScreen") fun InboxScreen(c: Composer, changed: Int) = run(c, changed) { InboxScreen() }
    @JvmName("runMoreScreen") fun MoreScreen(c: Composer, changed: Int) = run(c, changed) { MoreScreen() }

    companion object {
        /**
         * Tab names in bottom-bar order. tabContent maps an index onto this list.
         */
        private val TABS = listOf("chart", "watch", "alerts", "inbox", "more")

        /**
         * These accessors cast an untyped MutableState to the type its owner stores. A state
         * holding any other type throws ClassCastException.
         */
        @JvmStatic fun currentTab(tab: MutableState<*>): String = tab.value as String
        @JvmStatic fun setClearConfirmShown(shown: MutableState<*>, v: Boolean) { set(shown, v) }
        /**
         * A null name reads as the empty string.
         */
        @JvmStatic fun userName(me: MutableState<*>): String = me.value as String? ?: ""
        @JvmStatic fun setUserName(me: MutableState<*>, v: String) { set(me, v) }
        @JvmStatic fun setDeleteConfirmShown(shown: MutableState<*>, v: Boolean) { set(shown, v) }
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun watchedSymbols(syms: MutableState<*>): List<String> = syms.value as List<String>
        @JvmStatic fun sortOrder(sort: MutableState<*>): String = sort.value as String
        @JvmStatic fun isConfirmShown(shown: MutableState<*>): Boolean = shown.value as Boolean
        @JvmStatic fun setConfirmShown(shown: MutableState<*>, v: Boolean) { set(shown, v) }
        @JvmStatic fun isYearly(yearly: MutableState<*>): Boolean = yearly.value as Boolean
        @JvmStatic fun setYearly(yearly: MutableState<*>, v: Boolean) { set(yearly, v) }
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun offersValue(offers: MutableState<*>): List<PlanOffer>? = offers.value as List<PlanOffer>?
        @JvmStatic fun sourceValue(source: MutableState<*>): String = source.value as String
        @JvmStatic fun statusValue(status: MutableState<*>): String = status.value as String
        /**
         * Stores milliseconds, the unit WatchlistScreen divides by 1000 when it computes the price
         * age.
         */
        @JvmStatic fun setWatchlistNow(now: MutableLongState, t: Long) { now.longValue = t }
        @JvmStatic fun watchlistQuery(query: MutableState<*>): String = query.value as String

        /** Loads the inbox into [inbox], the unread count into the nav badge; a 401 reads "signin". */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic suspend fun loadInbox(activity: MainActivity, inbox: MutableState<*>, err: MutableState<*>) {
            // Requests up to 100 messages on IO. ApiError is caught before Exception: a 401
            // becomes the "signin" marker InboxScreen checks for, other codes keep their message,
            // and any other failure reads its message or "No connection".
            try {
                val page = withContext(Dispatchers.IO) { Api.notifications(100) }
                (inbox as MutableState<Inbox?>).value = page
                (err as MutableState<String?>).value = null
                // On success the nav badge takes the unread count from the same page, so no
                // separate fetch is needed.
                activity.unread.intValue = page.unread
            } catch (e: ApiError) {
                (err as MutableState<String?>).value = if (e.code == 401) "signin" else e.message
            } catch (e: Exception) {
                (err as MutableState<String?>).value = e.message ?: "No connection"
            }
        }

        // Composable bodies over the activity (ActivityContent, CapturingFunction2, DelegatingFunction2).
        @JvmStatic fun tabContent(a: MainActivity, index: Int, c: Composer, changed: Int): Any {
            // Example: index 1 routes "watch", and an index outside 0..4 routes "more". Each call
            // wraps the name in a new state that is not remembered.
            AppShellContentRouter(a, mutableStateOf(TABS.getOrElse(index) { "more" })).invoke(c, changed)
            return Unit
        }
        /**
         * These bodies ignore index and dispatch to one screen each. The drawings and close
         * variants forward only the extra arguments their screen takes.
         */
        @JvmStatic fun panelContent(a: MainActivity, index: Int, c: Composer, changed: Int): Any = a.ChartOverlay(c, changed)
        @JvmStatic fun pageContent(a: MainActivity, index: Int, c: Composer, changed: Int): Any = a.MoreScreen(c, changed)
        @JvmStatic fun inboxScreenContent(a: MainActivity, index: Int, c: Composer, changed: Int): Any = a.InboxScreen(c, changed)
        @JvmStatic fun appShellContent(a: MainActivity, index: Int, c: Composer, changed: Int): Any = a.run(c, changed) { a.AppShell() }
        @JvmStatic fun sectionContent(a: MainActivity, index: Int, c: Composer, changed: Int): Any = a.AlertsScreen(c, changed)
        @JvmStatic fun screenContent(a: MainActivity, index: Int, c: Composer, changed: Int): Any = a.WatchlistScreen(c, changed)
        @JvmStatic fun planSectionContent(a: MainActivity, index: Int, c: Composer, changed: Int): Any = a.run(c, changed) { a.PlanSection() }
        @JvmStatic fun drawingsDialogContent(a: MainActivity, count: Int, close: () -> Unit, argIndex: Int, c: Composer, changed: Int): Any =
            a.run(c, changed) { a.DrawingsDialog(count, close) }
        @JvmStatic fun inboxContent(a: MainActivity, close: () -> Unit, index: Int, c: Composer, changed: Int): Any = a.InboxScreen(c, changed)
        @JvmStatic fun planContent(a: MainActivity, close: () -> Unit, index: Int, c: Composer, changed: Int): Any =
            a.run(c, changed) { a.PlansScreen(close) }

        // Bodies of one-argument lambdas (JsonFunction1): semantics, saved state, list keys.
        @JvmStatic fun applySemantics(s: SemanticsPropertyReceiver): Any = tagsAsResourceIds(s)
        @OptIn(ExperimentalComposeUiApi::class)
        private fun tagsAsResourceIds(s: SemanticsPropertyReceiver): Any { s.testTagsAsResourceId = true; return Unit }
        /**
         * Same rule as saveLastSymbol: only a non-empty symbol replaces Config.lastSymbol.
         */
        @JvmStatic fun parseSettings(state: JSONObject?): Any {
            state?.optString("symbol")?.takeIf { it.isNotEmpty() }?.let { Config.lastSymbol = it }
            return Unit
        }
        /**
         * Key function for watchlist rows: the row's symbol, matching watchRows.
         */
        @JvmStatic fun applyState(row: Pair<*, *>): Any? = row.first
        /**
         * Key functions for search hits and inbox messages: a hit's key and a message's id.
         */
        @JvmStatic fun watchlistHitAction(hit: SymbolHit): Any = hit.key
        @JvmStatic fun inboxItemAction(item: InboxItem): Any = item.id

        // Bodies of state-only actions (ProviderSupplier, StateCallback).
        @Suppress("UNCHECKED_CAST")
        private fun set(state: MutableState<*>, v: Any?): Any { (state as MutableState<Any?>).value = v; return Unit }
        /**
         * Each of these actions writes through set, which stores any value. The value's type must
         * match what that state's readers cast to.
         */
        @JvmStatic fun markAllInboxRead(shown: MutableState<*>): Any = set(shown, true)
        @JvmStatic fun clearInboxAll(shown: MutableState<*>): Any = set(shown, true)
        @JvmStatic fun requestPlanHelp(shown: MutableState<*>): Any = set(shown, true)
        @JvmStatic fun planInfoPrompt(shown: MutableState<*>): Any = set(shown, true)
        @JvmStatic fun sendSupport(shown: MutableState<*>): Any = set(shown, false)
        /**
         * Flip actions turn true into false and back. A state that does not hold a Boolean makes
         * the cast throw.
         */
        @JvmStatic fun moreGroupContent(open: MutableState<*>): Any = set(open, !(open.value as Boolean))
        @JvmStatic fun toolsGroupContent(open: MutableState<*>): Any = set(open, !(open.value as Boolean))
        @JvmStatic fun timeframeSelection(open: MutableState<*>): Any = set(open, !(open.value as Boolean))
        @JvmStatic fun setMoreFlag(state: MutableState<*>, v: Boolean): Any = set(state, v)
        @JvmStatic fun moreTextAction(state: MutableState<*>, v: String): Any = set(state, v)
        @JvmStatic fun watchlistSymbolAction(state: MutableState<*>, v: String): Any = set(state, v)
        /** The chart state's drawing count, then the drawings dialog (the callback of openDrawings). */
        @JvmStatic fun more(drawings: MutableIntState, shown: MutableState<*>, state: JSONObject?): Any {
            // Same steps as the instance openDrawings callback: a null state gives 0 drawings,
            // then the dialog flag is set.
            drawings.intValue = state?.optInt("drawings") ?: 0
            return set(shown, true)
        }

        // Bodies of activity actions (SwitchSupplier, PairSupplier, ActivityTextAction, ContextTask).
        @JvmStatic fun secondaryAction(a: MainActivity): Any = set(a.tab, "chart")
        /**
         * Calls reload() on the chart, unlike signIn and Connect, which call open().
         */
        @JvmStatic fun reloadChart(a: MainActivity): Any { a.chart.reload(); return Unit }
        @JvmStatic fun openDrawings(a: MainActivity): Any = set(a.tab, "chart")
        @JvmStatic fun openSearch(a: MainActivity): Any = set(a.tab, "watch")
        @JvmStatic fun closeSearch(a: MainActivity): Any = set(a.tab, "chart")
        /**
         * Goes through signIn, so it also switches to the chart tab and reopens the page.
         */
        @JvmStatic fun openAccount(a: MainActivity): Any { a.signIn(); return Unit }
        /**
         * Returns "" when the state has no symbol, since optString does that for a missing key.
         */
        @JvmStatic fun favoriteActionLabel(a: MainActivity, state: JSONObject): Any = state.optString("symbol")
        @JvmStatic fun runTextAction(a: MainActivity, href: String): Any { a.openHref(href); return Unit }
        @JvmStatic fun runTextCommand(a: MainActivity, path: String): Any { a.openWeb(path); return Unit }
        /**
         * Returns as soon as the fetch thread has started.
         */
        @JvmStatic fun runScheduled(a: MainActivity) = a.refreshUnread()
        @JvmStatic fun onChartEvent(a: MainActivity, e: ChartWeb.Event): Any { a.onChartEvent(e); return Unit }
        /**
         * A grant starts the listener. A denial only shows the toast; nothing here asks again.
         */
        @JvmStatic fun onPermissionResult(a: MainActivity, granted: Boolean) {
            if (granted) Listener.start(a)
            else Toast.makeText(a, "Alerts need the notification permission.", Toast.LENGTH_LONG).show()
        }
        @JvmStatic fun onPickFileResult(a: MainActivity, r: ActivityResult) {
            // parseResult turns a cancelled or empty result into null, which tells the WebView no
            // file was chosen. Clearing fileCb afterwards stops onShowFileChooser from answering
            // the same callback a second time.
            a.fileCb?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(r.resultCode, r.data))
            a.fileCb = null
        }

        // Bodies of the screens' own actions, reached through the same selector classes.
        @JvmStatic fun refreshAlerts(a: MainActivity): Any { if (Config.backgroundAlerts) Listener.start(a); return Unit }
        @JvmStatic fun openAlertSettings(a: MainActivity): Any = AlertsSettingsContent.openNotificationSettings(a)
        /**
         * Uses the same permission check as the sign-in offer in onChartEvent.
         */
        @JvmStatic fun requestAlertPermission(a: MainActivity): Any { a.enableBackgroundAlerts(); return Unit }
        @JvmStatic fun closeAlerts(a: MainActivity): Any = set(a.tab, "chart")
        /** Confirms the background-alerts offer: closes it and turns alerts on. */
        @JvmStatic fun confirmAlertDialog(a: MainActivity, shown: MutableState<*>): Any { set(shown, false); a.enableBackgroundAlerts(); return Unit }
        @JvmStatic fun toggleAlertDialog(shown: MutableState<*>): Any = set(shown, !(shown.value as Boolean))
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun onBackgroundSwitch(a: MainActivity, on: MutableState<*>, checked: Boolean): Any {
            // The state is cast to a Boolean state for AlertsSettingsContent, which holds the
            // switch's logic.
            AlertsSettingsContent.onBackgroundSwitch(a, on as MutableState<Boolean>, checked)
            return Unit
        }
        @JvmStatic fun createChartView(a: MainActivity, context: Context): WebView = AppShellBody.createChartView(a, context)
        @JvmStatic fun drawingsSemantics(s: SemanticsPropertyReceiver): Any = tagsAsResourceIds(s)
        @JvmStatic fun showDrawingsMenu(shown: MutableState<*>): Any = set(shown, true)
        @JvmStatic fun hideDrawingsMenu(shown: MutableState<*>): Any = set(shown, false)
        @JvmStatic fun toggleInboxFilter(on: MutableState<*>): Any = set(on, !(on.value as Boolean))
        @JvmStatic fun toggleMoreSection(open: MutableState<*>): Any = set(open, !(open.value as Boolean))
        @JvmStatic fun plansSemantics(s: SemanticsPropertyReceiver): Any = tagsAsResourceIds(s)
        @JvmStatic fun showPlanDialog(open: MutableState<*>): Any = set(open, true)
        @JvmStatic fun hidePlanDialog(open: MutableState<*>): Any = set(open, false)
        /**
         * Reloads the store data, as PlansScreen does each time it opens.
         */
        @JvmStatic fun refreshPlans(a: MainActivity): Any = PlayStore.load(a)
        /**
         * Writes the flag directly, so appShellBackground drops the plans dialog on its next
         * recomposition.
         */
        @JvmStatic fun closePlans(a: MainActivity): Any { a.showPlans.value = false; return Unit }
        @JvmStatic fun openAlerts(a: MainActivity): Any = set(a.tab, "alerts")
        @JvmStatic fun openPlans(a: MainActivity): Any { a.showPlans.value = true; return Unit }
        /**
         * Opening the inbox tab also refreshes the badge count, just as NavItem does for the inbox
         * entry.
         */
        @JvmStatic fun openInbox(a: MainActivity): Any { set(a.tab, "inbox"); a.refreshUnread(); return Unit }
        @JvmStatic fun openMore(a: MainActivity): Any = set(a.tab, "more")
        @JvmStatic fun rootSemantics(s: SemanticsPropertyReceiver): Any = tagsAsResourceIds(s)

        /** Read all (MultiArgAction kind 0): marks every message read, then reloads. */
        @JvmStatic fun stateTask(inbox: MutableState<*>, err: MutableState<*>, a: MainActivity, scope: CoroutineScope): Any =
            scope.launch { a.markAllReadAndReload(inbox, err) }

        /** The inbox list (ListContent kind 0): one InboxItemContent row per message. */
        @JvmStatic fun inboxRow(inbox: MutableState<*>, scope: CoroutineScope, a: MainActivity, err: MutableState<*>, list: LazyListScope): Any {
            // The inbox must already hold a page. InboxScreen builds this list only once inbox is
            // non-null and has rows; a null value would make the cast throw.
            val rows = (inbox.value as Inbox).rows
            // Keys, content types and item content are all built over the same rows list, so they
            // agree on each row's position.
            list.items(
                rows.size,
                key = InboxItemKey(JsonFunction1(6), rows) as (Int) -> Any,
                contentType = InboxItemContentType(InboxItemNoKey, rows),
                itemContent = lowered(-1466155240, InboxItemContent(rows, scope, a, inbox, err)),
            )
            return Unit
        }

        /** The watchlist (ListContent kind 1): one row per symbol and quote, then the count. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun listItems(rows: List<*>, a: MainActivity, sort: MutableState<*>, syms: MutableState<*>, list: LazyListScope): Any {
            // Same shape as inboxRow, with keys from JsonFunction1(4), followed by one footer item
            // built through lowered3.
            list.items(
                rows.size,
                key = WatchlistKeyLambda(JsonFunction1(4), rows) as (Int) -> Any,
                contentType = WatchlistContentTypeLambda(WatchlistNullTypeLambda, rows),
                itemContent = lowered(-1827403446, WatchlistRowContent(rows, a, sort as MutableState<String>, syms as MutableState<List<String>>)),
            )
            list.item(content = lowered3(1102262317, SymbolCountContent(syms as MutableState<List<String>>)))
            return Unit
        }

        /** A content class's item body as the lazy list's item content. */
        internal fun lowered(key: Int, body: Any): @Composable LazyItemScope.(Int) -> Unit {
            // Wraps body as a tracked composable lambda under key. The returned item content calls
            // it with the item index, the current composer and 0.
            val content = composableLambdaInstance(key, true, body)
            return { index -> content.invoke(this, index, currentComposer, 0) }
        }

        /**
         * Works like lowered, but for items that take no index, such as the list footer.
         */
        internal fun lowered3(key: Int, body: Any): @Composable LazyItemScope.() -> Unit {
            val content = composableLambdaInstance(key, true, body)
            return { content.invoke(this, currentComposer, 0) }
        }
    }
}

@Composable
internal fun MainActivity.appShellBackground(pad: PaddingValues) {
    // Black backing for the chart view. It ignores pad, so it also fills behind the bottom bar.
    Box(Modifier.fillMaxSize().background(Color.Black))
    // The chart view on every tab, with the chart overlay or the routed tab screen over it.
    AppShellBody(this, tab).invoke(pad, currentComposer, 0)
    // Both dialogs open in their own windows above the shell, whichever tab is showing.
    if (googleDialog.value) GoogleAuthDialog { googleDialog.value = false }
    if (showPlans.value) PlansScreen { showPlans.value = false }
}

/**
 * The bar's items come from AppShellNavigationBar, which runs in the NavigationBar's RowScope.
 */
@Composable
internal fun MainActivity.appShellChart() {
    // The five-tab bar.
    NavigationBar(containerColor = PANEL) { AppShellNavigationBar(this@appShellChart).invoke(this, currentComposer, 0) }
}

/** The Google sign-in notice the chart's /auth/google link opens; its button closes it. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun MainActivity.GoogleAuthDialog(onClose: () -> Unit) {
    // The title and text are prebuilt composables taken from LoweredSingletons. Only the confirm
    // button is built per call, with the activity.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { GoogleDialogContent(this).invoke(currentComposer, 0) },
        title = LoweredSingletons.INSTANCE.`getLambda$_1352091930$app_release`() as @Composable () -> Unit,
        text = LoweredSingletons.INSTANCE.`getLambda$_1486674619$app_release`() as @Composable () -> Unit,
    )
}

/** The app: the shell, and the update prompt over it. */
@Composable
fun MainContent(activity: MainActivity) {
    // The lock screen is composed after the shell so it covers it. The shell stays composed
    // underneath, which keeps the chart alive while locked.
    activity.AppShell()
    if (activity.locked.value) activity.LockScreen({ activity.unlock() })
    UpdateKt.UpdateDialog(activity, currentComposer, 0)
}

// The watchlist screen's state, as its content classes read and write it.
internal fun symbols(syms: MutableState<List<String>>): List<String> = syms.value
/**
 * Plain read and write helpers that let content classes reach the watchlist screen's remembered
 * states. Each write recomposes the readers of that state.
 */
internal fun setSymbols(syms: MutableState<List<String>>, v: List<String>) { syms.value = v }
internal fun setQuery(query: MutableState<String>, v: String) { query.value = v }
internal fun queryText(query: MutableState<String>): String = query.value
internal fun setHits(hits: MutableState<List<SymbolHit>>, v: List<SymbolHit>) { hits.value = v }
internal fun sortLabel(sort: MutableState<String>): String = sort.value
internal fun setSort(sort: MutableState<String>, v: String) { sort.value = v }
internal fun setOpen(open: MutableState<Boolean>, v: Boolean) { open.value = v }

/** The suspend block that Clear in the inbox's confirm dialog launches: clear, then reload. */
@Suppress("UNCHECKED_CAST")
internal fun `MainActivity$InboxScreen$4$1$1$1`(activity: MainActivity, inbox: MutableState<*>, err: MutableState<*>, completion: Any?): Function2<*, *, *> {
    // The block clears the inbox and reloads it into the given states. It runs in whatever scope
    // the confirm button launches it in.
    val block: suspend CoroutineScope.() -> Unit = { activity.clearInboxAndReload(inbox, err) }
    // A suspend lambda with a CoroutineScope receiver takes the receiver and a continuation, so it
    // is returned typed as Function2.
    return block as Function2<*, *, *>
}
