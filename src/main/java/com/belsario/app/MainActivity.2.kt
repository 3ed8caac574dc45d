package com.belsario.app

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MainActivity : FragmentActivity() {

    private val showPlans = mutableStateOf(false)

    // Notification permission result: start the alert listener, or explain why alerts won't arrive.
    private val askNotify = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) Listener.start(this)
        else Toast.makeText(this, "Alerts need the notification permission.", Toast.LENGTH_LONG).show()
    }

    // Plan section: open the plan picker.
    private fun openPlans() {
        showPlans.value = true
    }

    // Plan section: open the store's subscription page for the current plan; failures are ignored.
    private fun manageSubscription(status: JSONObject) {
        runCatching {
            // The plan id is cut at its first underscore, so "pro_yearly" gives "pro". An id
            // without one is passed whole, and a missing plan gives an empty string.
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
        chart.state { json ->
            drawings.intValue = json?.optInt("drawings") ?: 0
            drawingsShown.value = true
        }
    }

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
        // Hit keys follow the same rule: unique and storable in a Bundle.
        items(hits, key = { it.key }) { row(it) }
    }

    // Watchlist rows keyed by their first element, followed by one trailing item.
    private fun <A : Any, B> LazyListScope.watchRows(
        rows: List<Pair<A, B>>,
        row: @Composable LazyItemScope.(Pair<A, B>) -> Unit,
        footer: @Composable LazyItemScope.() -> Unit,
    ) {
        // Keys must be unique within the list or Compose throws, and on Android they must be
        // storable in a Bundle. A : Any keeps them non-null.
        items(rows, key = { it.first }) { row(it) }
        item { footer() }
    }

    // Loads quotes off the main thread, caches them and refreshes the watchlist widgets; any failure goes to [error].
    private suspend fun refreshWatchlist(quotes: MutableState<Quotes?>, error: MutableState<String?>) {
        try {
            val q = withContext(Dispatchers.IO) { Api.quotes(Watchlist.all()) }
            // The last good quotes are only replaced on success, so a failed refresh leaves them
            // on screen with the error.
            quotes.value = q
            error.value = null
            // A failure while caching or refreshing widgets still sets the error, even though the
            // new quotes are already shown.
            Watchlist.cacheQuotes(q)
            WatchlistWidget.refreshAll(this)
        } catch (e: Exception) {
            error.value = e.message ?: "No connection"
        }
    }

}
