package com.belsario.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity

class MainActivity : FragmentActivity() {

    @Composable
    fun ChartOverlay() {
        val load1 = getChart().load
        // ordinal 0: chart still loading, ordinal 2: no connection
        when (load1.ordinal) {
            // Matching on ordinal ties each branch to the declaration order of the load values, so
            // reordering them changes which overlay appears. Every ordinal other than 0 and 2
            // draws nothing over the chart.
            0 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(PANEL)
                        .padding(8.dp)
                        .testTag("chart_loading")
                ) {
                    // The quote stays null when there is no last symbol, no cached quotes, no
                    // rows, or no row for that symbol. In that case the banner shows no price.
                    val lastSymbol = Config.lastSymbol
                    var quote: Quote? = null
                    if (lastSymbol != null) {
                        val quotes: Quotes? = Watchlist.cachedQuotes()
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
                        // Only the text before the first ':' is shown, so "AAA:BBB" becomes "AAA".
                        // A symbol without a colon is shown whole.
                        s = lastSymbol1.substringBefore(':')
                    } else {
                        s = "chart"
                    }
                    val s1: String
                    // With no quote this part is empty, giving "Opening AAA ..." or, with no
                    // symbol at all, "Opening chart ...".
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
                    // Keyed on the activity, so the click handler is built once and reused across
                    // recompositions.
                    val fn1 = remember(this@MainActivity) { SwitchSupplier(this@MainActivity, 14) }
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
        // Kept only while the dialog is in composition and handed to the content, so it starts
        // false each time the dialog opens.
        val confirm = remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = close,
            confirmButton = {
                TextButton(onClick = close) { Text("Close") }
            },
            title = { Text("Drawings") },
            text = { DrawingsDialogContent(index, close, confirm) }
        )
    }

    @Composable
    fun InboxScreen() {
        val scope = rememberCoroutineScope()
        val inbox = remember { mutableStateOf<Inbox?>(null) }
        val err = remember { mutableStateOf<String?>(null) }
        val readAll = remember { mutableStateOf(false) }
        // The Unit key runs the load once when the screen enters composition, not on
        // recomposition. It is cancelled if the screen leaves first.
        LaunchedEffect(Unit) {
            inboxScreenLoad(this@MainActivity, inbox, err)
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
                val fn1 = remember(scope, this@MainActivity) { WidgetTask(scope, this@MainActivity, inbox, err, 0) }
                TextButton(
                    onClick = fn1,
                    modifier = Modifier.testTag("read_all")
                ) {
                    Text("Read all")
                }
                val fn2 = remember(readAll) { ProviderSupplier(readAll, 10) }
                TextButton(onClick = fn2) {
                    Text("Clear")
                }
            }
            // The "signin" value marks a missing sign-in rather than a failure. It must be tested
            // before the general error branch, or it would be shown as "Could not load: signin".
            if (err.value == "signin") {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = "Sign in to see your alerts and messages.", color = FG)
                    val fn4 = remember(this@MainActivity) { SwitchSupplier(this@MainActivity, 15) }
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
                // The earlier branches already handled a null inbox, so the value is present here.
                val inbox2: Inbox = inbox.value!!
                if (inbox2.rows.isNotEmpty()) {
                    // The list builder is remembered and reads the inbox state itself, so it sees
                    // later changes without being rebuilt.
                    val fn5 = remember(scope, this@MainActivity) { MainActivityLambda(inbox, err, this@MainActivity, scope) }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = fn5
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
        // This flag, despite its name, controls the "Clear inbox?" confirmation, not the Read all
        // button. Cancel sets it back to false, which closes the dialog.
        if (readAll.value) {
            val fn6 = remember(readAll) { ProviderSupplier(readAll, 11) }
            AlertDialog(
                onDismissRequest = fn6,
                confirmButton = { InboxDialogConfirm(scope, readAll, inbox, err) },
                dismissButton = {
                    TextButton(onClick = { readAll.value = false }) { Text("Cancel") }
                },
                title = { Text("Clear inbox?") },
                text = { Text("All messages will be removed.") }
            )
        }
    }

}
