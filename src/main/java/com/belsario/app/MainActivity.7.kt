package com.belsario.app

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AssistChip
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay

class MainActivity : FragmentActivity() {
    lateinit var chart: ChartWeb

    val generation = mutableIntStateOf(0)
    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * result API requires. If the permission is denied, nothing starts and nothing is retried
     * here.
     */
    private val askNotify: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) Listener.start(this)
        }

    @Composable
    fun TimeframeStrip() {
        // The drawings button opens the drawings dialog.
        var showDrawings by remember { mutableStateOf(false) }
        var drawingsGeneration by remember { mutableIntStateOf(0) }
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())
                .padding(horizontal = 6.dp, vertical = 2.dp).testTag("tf_strip"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (tf in Config.timeframes) {
                AssistChip(
                    onClick = { chart.setTimeframe(tf) },
                    label = { Text(tf) },
                    modifier = Modifier.padding(end = 4.dp).height(30.dp).testTag("tf_$tf")
                )
            }
            // Drawings management button
            AssistChip(
                onClick = { drawingsGeneration = generation.intValue; showDrawings = true },
                label = { Text("Drawings") },
                modifier = Modifier.height(30.dp).testTag("drawings_btn"),
                leadingIcon = { Text("✏") }
            )
        }
        if (showDrawings) {
            DrawingsDialog(drawingsGeneration, { showDrawings = false })
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun WatchlistScreen() {
        val symbols = remember { mutableStateOf(Watchlist.all()) }
        val quotes = remember { mutableStateOf(Watchlist.cachedQuotes()) }
        val err = remember { mutableStateOf<String?>(null) }
        val sortBy = remember { mutableStateOf("Manual") }
        val query = remember { mutableStateOf("") }
        val suggestions = remember { mutableStateOf(emptyList<String>()) }
        // Tick every second so the "prices Xs old" label stays live.
        val nowTick = remember { mutableLongStateOf(System.currentTimeMillis()) }

        // Keyed on the symbol list, so adding a symbol cancels this loop and restarts it with an
        // immediate refresh instead of waiting out the 30 s delay.
        LaunchedEffect(symbols.value) {
            while (true) {
                watchlistRefresh(quotes, err)
                delay(30_000)
            }
        }
        LaunchedEffect(Unit) {
            while (true) {
                delay(1_000)
                nowTick.longValue = System.currentTimeMillis()
            }
        }
        // Each keystroke cancels the previous lookup and runs a new one, so only the latest
        // query's suggestions land in state.
        LaunchedEffect(query.value) {
            suggestions.value = Watchlist.suggest(query.value)
        }

        Column(Modifier.fillMaxSize().testTag("screen_watch")) {
            TextField(query.value, { query.value = it },
                singleLine = true,
                placeholder = { Text("Search symbol or name") },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                modifier = Modifier.fillMaxWidth().padding(8.dp).testTag("watch_search"))
            if (suggestions.value.isNotEmpty()) {
                LazyColumn(Modifier.heightIn(max = 320.dp)) {
                    for (s in suggestions.value) {
                        item {
                            Text(s, color = TXT, modifier = Modifier.fillMaxWidth().clickable {
                                // Re-reading the list gives symbols a new value, which restarts
                                // the refresh loop above. Clearing the query then empties the
                                // suggestion list.
                                Watchlist.add(s)
                                symbols.value = Watchlist.all()
                                query.value = ""
                            }.padding(8.dp))
                        }
                    }
                }
            }
            // Status line: stale data stays visible, the error is shown too.
            val age = quotes.value?.let { (nowTick.longValue / 1000) - it.time } ?: Long.MAX_VALUE
            // More than 3 minutes old turns the status amber: 181 s is stale, 180 s is not.
            val stale = age > 180
            Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically) {
                val status = when {
                    err.value != null && quotes.value == null -> "Offline: ${err.value}"
                    // Reached only with non-null quotes, because the branch above already took the
                    // case of an error with no quotes.
                    err.value != null -> "Offline. Showing prices from ${ageText(quotes.value!!.time)}"
                    quotes.value == null -> "Loading prices..."
                    else -> "Prices ${ageText(quotes.value!!.time)}. Watchlist prices refresh about once a minute; the chart is live."
                }
                Text(status, fontSize = 11.sp, color = if (stale || err.value != null) AMBER else MUTED,
                    modifier = Modifier.weight(1f).testTag("watch_age"))
                // Sort menu on the right of the status row.
                val sortOpen = remember { mutableStateOf(false) }
                Box {
                    TextButton(onClick = { sortOpen.value = true }, modifier = Modifier.testTag("sort_btn")) {
                        Text("Sort: ${sortBy.value}")
                    }
                    DropdownMenu(expanded = sortOpen.value, onDismissRequest = { sortOpen.value = false },
                        modifier = Modifier.semantics { testTagsAsResourceId = true }) {
                        // These labels must match the cases in the sort below; any other label
                        // falls through to manual order.
                        for (s in listOf("Manual", "Name", "Change % high", "Change % low")) {
                            DropdownMenuItem(text = { Text(s) },
                                onClick = { sortBy.value = s; sortOpen.value = false })
                        }
                    }
                }
            }
            val q = quotes.value
            val rows = symbols.value.map { it to q?.rows?.get(it) }
            // Symbols without a quote get a sentinel change value, so they sort last in both
            // change orders. The sorts are stable, so ties keep watchlist order.
            val sorted = when (sortBy.value) {
                "Change % high" -> rows.sortedByDescending { it.second?.changePct ?: -1e18 }
                "Name" -> rows.sortedBy { it.first.lowercase() }
                "Change % low" -> rows.sortedBy { it.second?.changePct ?: 1e18 }
                else -> rows // Manual keeps the watchlist order
            }
            LazyColumn(Modifier.fillMaxSize().testTag("watch_list")) {
                for ((sym, row) in sorted) {
                    item {
                        Row(
                            Modifier.fillMaxWidth().height(76.dp).padding(top = 6.dp)
                                .clip(RoundedCornerShape(10.dp)).background(PANEL).clickable { chart.loadSymbol(sym) }
                                .testTag("watch_row_$sym").padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(Modifier.width(90.dp)) {
                                Text(sym, fontSize = Type.SymbolName.sp, color = TXT, fontWeight = FontWeight.SemiBold)
                                Text(symbolName(sym), color = MUTED, fontSize = Sizes.size(11))
                            }
                            if (row?.live == true) Text(" ●", color = GREEN, fontWeight = FontWeight.Bold)
                            Spacer(Modifier.weight(1f))
                            Text(
                                row?.let { "%.2f".format(it.price) } ?: "—",
                                fontSize = Type.Price.sp, color = TXT, fontWeight = FontWeight.SemiBold
                            )
                            Spacer(Modifier.width(10.dp))
                            Text(
                                row?.let { "${if (it.changePct >= 0) "+" else ""}%.2f%%".format(it.changePct) } ?: "—",
                                fontSize = Type.Change.sp,
                                color = if ((row?.changePct ?: 0.0) >= 0) GREEN else RED
                            )
                        }
                    }
                }
            }
        }
    }

    fun enableBackgroundAlerts() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, or when it is
        // already granted, the listener starts at once.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            askNotify.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else Listener.start(this)
    }

}
