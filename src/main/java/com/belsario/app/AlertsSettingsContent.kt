/*
 * Renders the background-alerts settings block inside a lazy list item: a card with the on/off
 * switch and live listener status, then action rows and the delivery-log header. The composable
 * reads the switch, status and log from state objects passed in, so it redraws when they change.
 * The companion's handlers carry out each action and then write back into those same states. The
 * switch handler, the test alert and the clear action each refresh state from Config or
 * DeliveryLog after acting, so the screen shows the stored values rather than what was tapped.
 */
package com.belsario.app

import android.content.Intent
import android.os.Build
import android.widget.Toast

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class AlertsSettingsContent(
    private val notifOk: Boolean,
    private val activity: MainActivity,
    private val batteryOk: Boolean,
    private val onState: MutableState<Boolean>,
    private val statusState: State<Listener.Status>,
    private val logState: MutableState<List<DeliveryLog.Entry>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Card(colors = CardDefaults.cardColors(containerColor = PANEL)) {
            Column(Modifier.padding(14.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Weight gives the text column all remaining width, which keeps the Switch
                    // pinned to the right edge.
                    Column(Modifier.weight(1f)) {
                        Text("Background alerts", color = FG, fontWeight = FontWeight.Bold)
                        Text(
                                "Your alerts run on BelsaRio's server, also while this phone is off. Turn this on to get them here the moment they fire.",
                                color = MUTED,
                                fontSize = 12.sp
                        )
                    }
                    // The tap value is not written here; onBackgroundSwitch sets onState itself,
                    // so the checked position follows Config.
                    Switch(
                            checked = onState.value,
                            onCheckedChange = { onBackgroundSwitch(activity, onState, it) },
                            modifier = Modifier.testTag("bg_switch")
                    )
                }
                Spacer(Modifier.height(6.dp))
                // Because this when is used as a value, it must cover every Listener.State, so a
                // new state will not compile until it gets a branch. WAITING and SIGNED_OUT show
                // the listener's own detail text in place of a fixed message.
                val (text, color) = when (statusState.value.state) {
                    Listener.State.CONNECTED -> "Connected. Waiting for alerts." to UP
                    Listener.State.CONNECTING -> "Connecting..." to AMBER
                    Listener.State.WAITING -> statusState.value.detail to AMBER
                    Listener.State.SIGNED_OUT -> statusState.value.detail to DOWN
                    Listener.State.OFF -> "Off. Alerts still reach Telegram, webhooks and the Inbox." to MUTED
                }
                // The test tag lets UI tests find the status line.
                Text(text, Modifier.testTag("bg_status"), color = color, fontSize = 12.sp)
            }
        }
        Spacer(Modifier.height(10.dp))
        // This row appears only while notifications are not allowed. Once they are, it disappears
        // on the next recomposition that receives a true notifOk.
        if (!notifOk) {
            activity.SettingRow(
                    "Notifications are off for this app",
                    "Turn them on, or alerts cannot show.",
                    "Turn on",
                    "fix_notif"
            ) {
                requestNotificationPermission(activity)
            }
        }
        activity.SettingRow(
                "Alert tone",
                "Pick your own sound and vibration for alerts.",
                "Choose",
                "tone"
        ) {
            openNotificationSettings(activity)
        }
        // batteryOk picks both the subtitle and the button label. For example, false gives the
        // "Optimised" text with "Fix". Both cases open the same settings screen.
        activity.SettingRow(
                "Battery",
                if (batteryOk)
                        "Unrestricted: Android will not hold alerts back."
                else
                        "Optimised: some phones delay alerts. Set BelsaRio to Unrestricted.",
                if (batteryOk) "Open" else "Fix",
                "battery"
        ) {
            openBatterySettings(activity)
        }
        activity.SettingRow(
                "Test this phone",
                "Shows a sample alert with your tone, to check sound and lock-screen display.",
                "Test",
                "test_alert"
        ) {
            sendTestAlert(activity, logState)
        }
        activity.SettingRow(
                "Create or change alerts",
                "Use the alarm-clock button on the chart. How many you can have depends on your plan.",
                "Chart",
                "make_alert"
        ) {
            openChartTab(activity)
        }
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Delivery log", Modifier.weight(1f), color = FG, fontWeight = FontWeight.Bold)
            // Clears the stored log first, then empties the state, so the list and storage agree.
            TextButton(onClick = { clearDeliveryLog(logState) }) {
                Text("Clear")
            }
        }
    }

    companion object {
        // Turning alerts on needs a signed-in session; otherwise the chart is opened to sign in.
        fun onBackgroundSwitch(
            activity: MainActivity,
            onState: MutableState<Boolean>,
            z: Boolean
        ) {
            // Switching on goes through the sign-in check. Switching off stops the listener
            // directly.
            if (z) {
                if (!Session.signedIn) {
                    activity.tab.value = "chart"
                    activity.chart.open()
                    Toast.makeText(activity, "Sign in first.", 0).show()
                } else {
                    activity.enableBackgroundAlerts()
                }
            } else {
                Listener.stop(activity)
            }
            // Config is read again instead of using z, so the switch shows what the calls above
            // actually left stored. For example, switching on while signed out never calls
            // enableBackgroundAlerts, so the switch shows whatever Config still holds.
            onState.value = Config.backgroundAlerts
        }

        /**
         * Opens the system page for this app's "alerts" notification channel, where Android lets
         * the user set that channel's sound and vibration.
         */
        fun openNotificationSettings(activity: MainActivity) {
            activity.startActivity(
                    Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
                            .putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                            .putExtra("android.provider.extra.CHANNEL_ID", "alerts")
            )
        }

        private fun openChartTab(activity: MainActivity) {
            activity.tab.value = "chart"
        }

        /**
         * Fires a sample alert through the normal Notifier path under the "test" tag. The id is
         * the negated current time in milliseconds. The timestamp is seconds as a Double, so 12345
         * ms gives 12.345.
         */
        private fun sendTestAlert(activity: MainActivity, logState: MutableState<List<DeliveryLog.Entry>>) {
            Notifier.alert(
                    activity,
                    InboxItem(
                            -System.currentTimeMillis(),
                            "alert",
                            "Test alert: NIFTY crossed 25,000",
                            "This is how your alerts look on this phone.",
                            "symbol:NSE:NIFTY",
                            System.currentTimeMillis() / 1000.0,
                            false
                    ),
                    "test"
            )
            // Re-reads the stored log after the alert, so the visible list picks up any entry
            // written while it was delivered.
            logState.value = DeliveryLog.all()
        }

        /**
         * Opens the system screen listing battery-optimisation settings, where the user can set
         * the app to unrestricted.
         */
        private fun openBatterySettings(activity: MainActivity) {
            activity.startActivity(Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"))
        }

        /**
         * From API 33, POST_NOTIFICATIONS is a runtime permission, so the activity's launcher asks
         * for it. Older versions have no such permission, so the app's notification settings page
         * is opened instead.
         */
        private fun requestNotificationPermission(activity: MainActivity) {
            if (Build.VERSION.SDK_INT >= 33) {
                activity.askNotify.launch("android.permission.POST_NOTIFICATIONS")
            } else {
                activity.startActivity(
                        Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                .putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                )
            }
        }

        private fun clearDeliveryLog(logState: MutableState<List<DeliveryLog.Entry>>) {
            DeliveryLog.clear()
            logState.value = emptyList()
        }
    }
}
