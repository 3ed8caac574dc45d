/*
 * Posts notifications and builds the tap intents that bring MainActivity forward. alert checks
 * canPost, builds the notification on the given channel with a tap intent from openIntent and
 * posts it, and it always writes a DeliveryLog entry. openIntent makes sure the three channels
 * exist before it returns.
 */
package com.belsario.app

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/** System notifications: fired alerts ("alerts"), app notices ("app") and the listener's own ("listener"). */
object Notifier {

    /** Notifications are on for this app, and from Android 13 the permission is granted. */
    fun canPost(ctx: Context): Boolean =
        NotificationManagerCompat.from(ctx).areNotificationsEnabled() &&
            (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
                ctx, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)

    /** Opens the app at [url] (an inbox href) or on the tab [screen]. */
    fun openIntent(ctx: Context, url: String?, screen: String?, reqCode: Int): PendingIntent {
        // Every notification is built right after this, so its channel exists by then.
        channels(ctx)
        // SINGLE_TOP with CLEAR_TOP reuses a running MainActivity and delivers the extras to it
        // instead of stacking a new copy.
        val i = Intent(ctx, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (screen != null) i.putExtra("tab", screen)
        if (url != null) i.putExtra("href", url)
        // FLAG_UPDATE_CURRENT swaps in the new extras when a PendingIntent for this reqCode and
        // intent already exists. Extras don't make intents distinct, so reqCode is what keeps the
        // taps of two notifications apart.
        return PendingIntent.getActivity(ctx, reqCode, i,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * This runs on every openIntent, and creating a channel whose id already exists leaves its
     * importance and the user's settings for it as they are.
     */
    private fun channels(ctx: Context) {
        val nm = ctx.getSystemService(NotificationManager::class.java)
        nm.createNotificationChannel(NotificationChannel("alerts", "Alerts", NotificationManager.IMPORTANCE_HIGH))
        nm.createNotificationChannel(NotificationChannel("app", "App notices", NotificationManager.IMPORTANCE_DEFAULT))
        nm.createNotificationChannel(NotificationChannel("listener", "Background alerts", NotificationManager.IMPORTANCE_MIN))
    }

    /** Shows [item] as a notification and writes it to the delivery log with [how] it came. */
    fun alert(ctx: Context, item: InboxItem, how: String = "", channel: String = "alerts") {
        val shown = canPost(ctx)
        if (shown) {
            // With an empty href the tap opens the inbox tab, and otherwise it opens the href with
            // no tab. The id's hashCode serves as both request code and notification id, so
            // alerting the same item again replaces its notification.
            val n = NotificationCompat.Builder(ctx, channel)
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(item.title)
                .setContentText(item.text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(item.text))
                .setAutoCancel(true)
                .setContentIntent(openIntent(ctx, item.href.ifEmpty { null },
                    if (item.href.isEmpty()) "inbox" else null, item.id.hashCode()))
                .build()
            // The lint check is silenced because canPost has already checked the permission on
            // this path.
            @Suppress("MissingPermission")
            NotificationManagerCompat.from(ctx).notify(item.id.hashCode(), n)
        }
        // The entry is logged whether or not the notification was shown, so the log also records
        // alerts lost to disabled notifications.
        DeliveryLog.add(if (shown) item.title else "NOT shown (notifications off): " + item.title, how)
    }
}
