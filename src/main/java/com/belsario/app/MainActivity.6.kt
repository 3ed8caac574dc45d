package com.belsario.app

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class MainActivity : FragmentActivity() {

    /** Key of the selected navigation tab. */
    private val tab = mutableStateOf("")

    /** One bottom navigation entry; selecting it switches [tab] to [key]. */
    @Composable
    fun RowScope.NavItem(key: String, label: String, icon: ImageVector, badge: Int = 0) {
        NavigationBarItem(
            selected = tab.value == key,
            onClick = { tab.value = key },
            icon = {
                BadgedBox(badge = { if (badge > 0) Badge { Text("$badge") } }) {
                    Icon(icon, contentDescription = label)
                }
            },
            modifier = Modifier.testTag("tab_$key"),
            label = { Text(label) },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = FG,
                selectedTextColor = FG,
                unselectedIconColor = MUTED,
                unselectedTextColor = MUTED,
            ),
        )
    }

    /** The current plan, reloaded whenever the store reports a plan change. */
    @Composable
    fun PlanSection() {
        var plan by remember { mutableStateOf<JSONObject?>(null) }
        val planChanged by PlayStore.planChanged
        // Keyed on planChanged, so the plan is fetched on first composition and again on each
        // change. The old plan stays on screen until the new fetch returns.
        LaunchedEffect(planChanged) {
            plan = PlayStore.fetchPlan()
        }
        val tier = plan?.optString("tier") ?: ""
        val paidUntil = plan?.optLong("paid_until") ?: 0L
        // Uses the plan's own "now" rather than the device clock, so expiry checks follow the
        // server's time. When fields are missing they all default to 0, and paidUntil > now is
        // then false.
        val now = plan?.optLong("now") ?: 0L
        // The Play subscription currently in its paid window and not refunded.
        val paying = (plan?.optJSONArray("play_subs"))?.let { subs ->
            (0 until subs.length())
                .map { subs.getJSONObject(it) }
                .firstOrNull { it.optLong("expiry") > now && it.optString("state") != "REFUNDED" }
        }
        Text("Plan", color = FG, fontWeight = FontWeight.Bold)
        // paid_until and now are epoch seconds, scaled by 1000 for Date. For example,
        // 1_700_000_000 becomes 1_700_000_000_000 ms. The product is a Long, so it cannot overflow
        // Int.
        val planLine = when {
            // Must precede the tier checks. While loading, tier is "" too, and without this branch
            // the line would read "Essential".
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
            // Only "super" hides Upgrade. During loading tier is "", so the button already shows.
            if (tier != "super") {
                Button(
                    onClick = { planUpgradeAction(this) },
                    modifier = Modifier.testTag("upgrade_btn"),
                ) { Text("Upgrade") }
            }
            // paying is null when play_subs is absent or no entry has expiry after now and a
            // non-REFUNDED state.
            if (paying != null) {
                OutlinedButton(
                    onClick = { openPlaySubscription(paying) },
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
        val offers = PlayStore.offers
        val status = PlayStore.status
        val busy = PlayStore.busy
        val source = PlayStore.source
        val currentPlan = PlayStore.currentPlan
        // Remembered, so SubSheet's open flag survives recomposition. It starts false on every
        // opening.
        val open = remember { mutableStateOf(false) }
        // Keyed on Unit, so the store loads once each time this dialog enters composition.
        LaunchedEffect(Unit) {
            PlayStore.load(this@MainActivity)
        }
        Dialog(
            onDismissRequest = onClose,
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
        ) {
            SubSheet(
                open = open,
                offers = offers,
                status = status,
                busy = busy,
                source = source,
                currentPlan = currentPlan,
                onPay = { t -> choiceAction(t) },
                onClose = onClose,
            )
        }
    }

    /** A settings line: title and subtitle on the left, an action button on the right. */
    @Composable
    fun SettingRow(title: String, sub: String, action: String, tag: String, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight takes all remaining width, keeping the button at the right edge.
            Column(Modifier.weight(1f)) {
                Text(title, color = FG, fontSize = 14.sp)
                Text(sub, color = MUTED, fontSize = 12.sp)
            }
            TextButton(onClick = onClick, modifier = Modifier.testTag(tag)) { Text(action) }
        }
    }
}
