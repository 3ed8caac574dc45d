package com.belsario.app

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * FragmentActivity is needed because BiometricPrompt takes a FragmentActivity or Fragment as its
 * host.
 */
class MainActivity : FragmentActivity() {

    /* Current bottom-nav tab and the unread inbox count. */
    private val tab = mutableStateOf("chart")
    private val generation = mutableIntStateOf(0)
    private val unread = mutableIntStateOf(0)
    /* App lock gate and dialog flags. */
    private val locked = mutableStateOf(false)
    private val googleDialog = mutableStateOf(false)
    private val showPlans = mutableStateOf(false)
    private var stoppedAt = 0L
    /**
     * The result is ignored. The grant is read again when AlertsScreen composes.
     */
    private val askNotify = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
    /* <input type=file> support for the WebView. */
    private var fileCb: android.webkit.ValueCallback<Array<Uri>>? = null
    /**
     * The WebView waits for exactly one onReceiveValue per file request. parseResult gives null
     * when the picker is cancelled, and that null is passed on too. The callback is then cleared
     * so a late or repeated result cannot answer the same request twice.
     */
    private val pickFile =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r ->
            fileCb?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(r.resultCode, r.data),
            )
            fileCb = null
        }

    /** The chart WebView. */
    lateinit var chart: ChartWeb

    /**
     * App shell — the chart WebView with the current tab's screen over it,
     * the lock gate, and the bottom navigation.
     */
    @Composable
    fun AppShell() {
        val current by tab
        Column(Modifier.fillMaxSize()) {
            // The weight gives this Box all the height the NavigationBar leaves.
            Box(Modifier.fillMaxWidth().weight(1f)) {
                Box(Modifier.fillMaxSize()) {
                    // The factory hands over the one long-lived chart view. It sits outside the
                    // `when`, so switching tabs only changes what is drawn over it.
                    AndroidView(
                        factory = { chart },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                // These ids must match the ones passed to NavItem. Any other value shows the bare
                // chart.
                when (current) {
                    "chart" -> ChartOverlay()
                    "inbox" -> InboxScreen()
                    "more" -> MoreScreen()
                }
                // Drawn last in the Box so it covers the chart and the tab screen. The
                // NavigationBar sits outside this Box.
                if (locked.value) LockScreen { locked.value = false }
            }
            NavigationBar {
                NavItem("chart", "Chart", painterResource(R.drawable.ic_nav_chart))
                NavItem("inbox", "Inbox", painterResource(R.drawable.ic_nav_inbox), unread.intValue)
                NavItem("more", "More", painterResource(R.drawable.ic_nav_more))
            }
        }
    }

    /** Bottom-nav item — icon + label, accent when active. */
    @Composable
    private fun RowScope.NavItem(id: String, label: String, icon: Painter, badge: Int = 0) {
        val accent = MaterialTheme.colorScheme.primary
        NavigationBarItem(
            selected = tab.value == id,
            onClick = { tab.value = id; if (id == "inbox") refreshUnread() },
            icon = {
                Box(contentAlignment = Alignment.TopEnd) {
                    Icon(icon, label)
                    if (badge > 0) {
                        Badge {
                            // For example, 150 shows as "99+". Zero or below shows no badge.
                            Text(if (badge > 99) "99+" else badge.toString())
                        }
                    }
                }
            },
            label = { Text(label) },
            colors = NavigationBarItemDefaults.colors(
                indicatorColor = accent.copy(alpha = 0.2f),
            ),
        )
    }

    /** Timeframe strip + reload, over the chart. */
    @Composable
    fun ChartOverlay() {
        Column(Modifier.fillMaxSize()) {
            // Pushes the timeframe strip to the bottom of the chart area.
            Spacer(Modifier.weight(1f))
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The strip takes the leftover width and the reload button keeps its size.
                Box(Modifier.weight(1f)) { TimeframeStrip() }
                TextButton(onClick = { chart.reload() }) { Text("↻") }
            }
        }
    }

    /** Drawings dialog with a device / account toggle. */
    @Composable
    fun DrawingsDialog(count: Int, onDone: () -> Unit) {
        // Only changes the button label. It resets to device mode each time the dialog opens.
        var cloudMode by remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = onDone,
            confirmButton = { TextButton(onClick = onDone) { Text("Close") } },
            title = { Text("Drawings") },
            text = {
                Column {
                    Text("$count saved", style = MaterialTheme.typography.bodySmall)
                    Spacer(Modifier.height(8.dp))
                    OutlinedButton(
                        onClick = { cloudMode = !cloudMode },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(
                            if (cloudMode) "Account / sync ↺" else "Device / web",
                        )
                    }
                }
            },
        )
    }

    /** Alerts tab — listener status, then the device's delivery log (latest 100). */
    @Composable
    fun AlertsScreen() {
        val status by Listener.status.collectAsState()
        // Loaded once per entry into composition. Clearing resets this copy so the list empties
        // without a reload.
        var log by remember { mutableStateOf(DeliveryLog.load(this)) }
        var confirmClear by remember { mutableStateOf(false) }
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that it counts as
        // granted and no button is shown.
        val canAsk = Build.VERSION.SDK_INT >= 33
        val granted = !canAsk || ContextCompat.checkSelfPermission(
            this, Manifest.permission.POST_NOTIFICATIONS,
        ) == PackageManager.PERMISSION_GRANTED
        LazyColumn(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            item {
                Column(Modifier.padding(12.dp)) {
                    Text("Listener: $status", fontWeight = FontWeight.SemiBold)
                    if (canAsk && !granted) {
                        TextButton(onClick = {
                            askNotify.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }) { Text("Enable notifications") }
                    }
                    // Two taps are needed before the log is wiped.
                    if (confirmClear) {
                        Row {
                            TextButton(onClick = {
                                DeliveryLog.clear(this@MainActivity)
                                log = emptyList()
                                confirmClear = false
                            }) { Text("Clear") }
                            TextButton(onClick = { confirmClear = false }) { Text("Cancel") }
                        }
                    } else {
                        TextButton(onClick = { confirmClear = true }) { Text("Clear log") }
                    }
                }
            }
            if (log.isEmpty()) {
                item { Text("No alerts yet", Modifier.padding(12.dp)) }
            }
            // Shows only the first 100 entries in the order load returns.
            items(log.take(100)) { entry ->
                Text(entry.toString(), Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
            }
        }
    }

    /** Inbox tab — hosted notifications; a 401 shows the sign-in state. */
    @Composable
    fun InboxScreen() {
        var inbox by remember { mutableStateOf<Inbox?>(null) }
        var error by remember { mutableStateOf<String?>(null) }
        var showInfo by remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()

        suspend fun load() {
            try {
                // The network call runs on IO, off the main thread.
                inbox = withContext(Dispatchers.IO) { Api.notifications(100) }
                error = null
                // Keeps the nav badge in step with each successful fetch.
                unread.intValue = inbox!!.unread
            } catch (e: ApiError) {
                // "signin" is a marker that the layout below checks, not text for display.
                error = if (e.code == 401) "signin" else e.message
            } catch (e: Exception) {
                error = e.message ?: "No connection"
            }
        }

        // The `when` removes this screen when the tab changes, so this fetch runs again every time
        // the inbox tab is opened.
        LaunchedEffect(Unit) { load() }

        Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 6.dp)) {
                TextButton(onClick = { scope.launch { load() } }) { Text("Refresh") }
                TextButton(onClick = { showInfo = true }) { Text("?") }
            }
            if (error == "signin") {
                Column(Modifier.padding(12.dp)) {
                    Text("Sign in on the chart to see your inbox.")
                    TextButton(onClick = {
                        tab.value = "chart"
                        chart.open()
                    }) { Text("Open chart") }
                }
            } else if (error != null) {
                // error is a delegated var and cannot be smart-cast, hence the fallback.
                Text(error ?: "", Modifier.padding(12.dp))
            } else if (inbox == null) {
                CircularProgressIndicator(Modifier.padding(12.dp))
            } else {
                LazyColumn(Modifier.fillMaxSize()) {
                    // Keying by id keeps row identity across reloads. LazyColumn throws if two
                    // rows share an id.
                    items(inbox!!.rows, key = { it.id }) { row ->
                        Text(
                            row.toString(),
                            Modifier
                                .fillMaxWidth()
                                .clickable { scope.launch { load() } }
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                        )
                    }
                }
            }
        }
        if (showInfo) {
            AlertDialog(
                onDismissRequest = { showInfo = false },
                confirmButton = {},
                title = { Text("Inbox") },
                text = { Text("Sign in on the chart to see your inbox.") },
            )
        }
    }

    /** More tab — app lock, timeframes, server and legal pages. */
    @Composable
    fun MoreScreen() {
        var status by remember { mutableStateOf("") }
        // Fields are read from Config once each time this tab opens. Text edits stay local until
        // Save or Connect.
        var appLock by remember { mutableStateOf(Config.appLock) }
        var tfText by remember { mutableStateOf(Config.timeframes.joinToString(", ")) }
        var server by remember { mutableStateOf(Config.server) }
        var showHelp by remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        Column(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            TextButton(onClick = {
                tab.value = "chart"
                chart.open()
            }) { Text("Open chart") }
            TextButton(onClick = {
                scope.launch {
                    // Shows "…" while refreshUnread runs, then clears it.
                    status = "…"
                    refreshUnread()
                    status = ""
                }
            }) { Text("Refresh") }
            if (status.isNotEmpty()) Text(status)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("App lock", Modifier.weight(1f))
                Switch(
                    checked = appLock,
                    onCheckedChange = {
                        appLock = it
                        Config.appLock = it
                    },
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Timeframes", Modifier.weight(1f))
                TextButton(onClick = { showHelp = true }) { Text("?") }
            }
            OutlinedTextField(
                value = tfText,
                onValueChange = { tfText = it },
                modifier = Modifier.fillMaxWidth(),
            )
            // For example, " 1m, ,5m,1h " is saved as [1m, 5m, 1h]. The field is rewritten in that
            // form. Blank input saves an empty list.
            Button(onClick = {
                // Comma-separated list, blanks dropped, at most 12 kept.
                Config.timeframes = tfText.split(',')
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .take(12)
                tfText = Config.timeframes.joinToString(", ")
            }) { Text("Save") }
            Spacer(Modifier.height(12.dp))
            Text("Server")
            OutlinedTextField(
                value = server,
                onValueChange = { server = it },
                modifier = Modifier.fillMaxWidth(),
            )
            Button(onClick = {
                Config.server = server
                chart.open()
                tab.value = "chart"
            }) { Text("Connect") }
            Spacer(Modifier.height(12.dp))
            Row {
                TextButton(onClick = { openWeb("/privacy") }) { Text("Privacy") }
                TextButton(onClick = { openWeb("/terms") }) { Text("Terms") }
            }
        }
        if (showHelp) {
            AlertDialog(
                onDismissRequest = { showHelp = false },
                confirmButton = {},
                title = { Text("Timeframes") },
                text = { Text("Comma-separated, up to 12.") },
            )
        }
    }

    /** Lock gate — asks for biometrics or the device credential, unlocks on success. */
    @Composable
    fun LockScreen(onUnlock: () -> Unit) {
        val prompt = {
            BiometricPrompt(
                this,
                ContextCompat.getMainExecutor(this),
                object : BiometricPrompt.AuthenticationCallback() {
                    // Only success is handled. On an error or cancel the gate stays up, and the
                    // Unlock button shows the prompt again.
                    override fun onAuthenticationSucceeded(
                        result: BiometricPrompt.AuthenticationResult,
                    ) {
                        // This runs on the main executor, so Compose state can be written here
                        // directly.
                        onUnlock()
                    }
                },
            ).authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Unlock")
                    .setAllowedAuthenticators(
                        BiometricManager.Authenticators.BIOMETRIC_WEAK or
                            BiometricManager.Authenticators.DEVICE_CREDENTIAL,
                    )
                    .build(),
            )
        }
        // Prompts once as soon as the gate enters composition. The button below covers later
        // retries.
        LaunchedEffect(Unit) { prompt() }
        Box(
            Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.Center,
        ) {
            Button(onClick = prompt) { Text("Unlock") }
        }
    }

}
