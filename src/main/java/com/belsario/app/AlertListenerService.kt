package com.belsario.app

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * Foreground service that keeps an alerts WebSocket open and turns every `notify` frame
 * into a system notification.
 */
class AlertListenerService : Service() {

    private val main = Handler(Looper.getMainLooper())
    private var ws: WebSocket? = null
    private var backoffMs = 1_000L
    private var stopped = false
    private var netCb: ConnectivityManager.NetworkCallback? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The service can start with no activity running, so Config is initialised here too.
        Config.init(applicationContext)
        // Called first, so the service is in the foreground before any network work begins.
        startInForeground()
        // When a network comes up, reconnect right away instead of waiting out the backoff.
        val cm = getSystemService(ConnectivityManager::class.java)
        val cb = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // The callback runs off the main thread. ws, backoffMs and stopped are only read
                // and written on the main looper.
                main.post(ContextTask(this@AlertListenerService, 2))
            }
        }
        cm.registerDefaultNetworkCallback(cb)
        netCb = cb
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_NOT_STICKY keeps the system from recreating a service the user turned off.
        if (!Config.backgroundAlerts) {
            stopSelf()
            return START_NOT_STICKY
        }
        // Stops a repeated start command from opening a second socket.
        if (ws == null) connect()
        return START_STICKY
    }

    override fun onDestroy() {
        // Set before closing, so the close callbacks don't reconnect. Clearing the handler also
        // drops any reconnect already waiting in postDelayed.
        stopped = true
        main.removeCallbacksAndMessages(null)
        ws?.close(1000, "off")
        // Clearing ws makes the close callbacks for this socket fail the identity check in
        // closed().
        ws = null
        netCb?.let { runCatching { getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(it) } }
        // A signed-out stop keeps its state and message.
        if (!Config.backgroundAlerts && Listener.status.value.state != Listener.State.SIGNED_OUT) Listener.set(Listener.State.OFF)
        super.onDestroy()
    }

    // ---- socket ----

    private fun connect() {
        if (stopped) return
        val cookie = Session.cookieHeader()
        if (cookie == null) {
            // No session: tell the user instead of retrying.
            signedOut("Sign in to get alerts on this phone.")
            return
        }
        Listener.set(Listener.State.CONNECTING)
        val req = Request.Builder()
            .url(Config.wsUrl)
            .header("Cookie", cookie)
            .header("User-Agent", "BelsaRioAndroid/1.1.2")
            .build()
        val listener = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // OkHttp calls the listener on its own thread, so state changes are posted to the
                // main looper.
                main.post(ContextTask(this@AlertListenerService, 1))
                DeliveryLog.add("Connected", Config.host)
                // Pick up anything fired while the socket was down.
                Thread({ SingleArgAction(0, this@AlertListenerService).invoke() }, "sc-catchup").start()
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answer the peer's close frame with the same code.
                webSocket.close(code, null)
                closed(webSocket, code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                closed(webSocket, code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // With no HTTP response the code is -1, which takes the normal backoff path.
                val code = response?.code ?: -1
                closed(webSocket, code, t.javaClass.simpleName + (t.message?.let { ": $it" } ?: ""))
            }

            override fun onMessage(webSocket: WebSocket, text: String) = handle(text)
        }
        ws = Api.http.newWebSocket(req, listener)
    }

    private fun closed(socket: WebSocket, code: Int, reason: String) =
        main.post {
            // A socket can report onClosing, onClosed and onFailure. The first report clears ws,
            // so any later report for the same socket stops here and schedules no second
            // reconnect.
            if (socket !== ws) return@post // a newer socket already replaced this one
            ws = null
            if (stopped) return@post
            when (code) {
                // 4401: session no longer valid. 4402: no active plan. Retrying won't help either.
                4401 -> { signedOut("You were signed out. Sign in again to keep getting alerts."); return@post }
                4402 -> { signedOut("This account needs an active plan before alerts are sent."); return@post }
                // Back off to the cap before trying again.
                4429 -> backoffMs = maxOf(backoffMs, 60_000L)
                // Reconnect promptly.
                4012 -> backoffMs = 1_000L
            }
            DeliveryLog.add("Disconnected ($code)", reason)
            // Integer division, so 1500 ms shows as "1s".
            Listener.set(Listener.State.WAITING, "Reconnecting in ${backoffMs / 1000}s ($code)")
            main.postDelayed(ContextTask(this, 0), backoffMs)
            // The delay just scheduled is doubled for the next attempt and capped at 60 s.
            // Starting from 1 s the waits are 1, 2, 4, 8, 16, 32, then 60 s for every attempt
            // after that. After a 4429 the wait is 60 s and stays there.
            backoffMs = minOf(backoffMs * 2, 60_000L)
        }

    /**
     * Pull what we missed.
     *
     * First we set a baseline at the newest id so older history isn't notified again.
     * Then we surface anything that's still unread.
     */
    private fun catchUp() {
        try {
            val page = Api.notifications(50)
            // An empty page gives a baseline of 0.
            val newest = page.rows.maxOfOrNull { it.id } ?: 0L
            Listener.baseline(newest)

            page.rows
                .filter { !it.read }
                .sortedBy { it.id }
                .forEach { item ->
                    if (Listener.shouldShow(item.id)) Notifier.alert(this, item, "caught up")
                }
        } catch (e: Exception) {
            // Not fatal: logged, and live delivery continues.
            DeliveryLog.add("Catch-up failed", e.message ?: e.javaClass.simpleName)
        }
    }

    private fun handle(text: String) = handle(this, text, "live")

    private fun signedOut(message: String) {
        Listener.set(Listener.State.SIGNED_OUT, message)
        DeliveryLog.add("Stopped", message)
        Notifier.alert(
            this,
            InboxItem(-System.currentTimeMillis(), "system", "Alerts paused on this phone", message,
                "", System.currentTimeMillis() / 1000.0, false),
            channel = "app",
        )
        // Turn the toggle off so the setting matches what is actually running.
        Config.backgroundAlerts = false
        stopSelf()
    }

    companion object {
        /**
         * Handles a single frame (`{"t":"notify","item":{...}}`) or a JSON array of frames.
         * Unparseable text yields no frames. Each alert not shown yet goes through Notifier, marked [how].
         */
        internal fun handle(ctx: Context, text: String, how: String) {
            val frames = runCatching {
                // Non-object entries in an array are dropped. Malformed JSON gives an empty list
                // rather than an exception.
                if (text.trimStart().startsWith("[")) {
                    val arr = JSONArray(text)
                    (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }
                } else listOf(JSONObject(text))
            }.getOrDefault(emptyList())

            for (f in frames) {
                if (f.optString("t") != "notify") continue
                val item = f.optJSONObject("item")?.let(InboxItem::of) ?: continue
                if (!Listener.shouldShow(item.id)) continue // already shown
                Notifier.alert(ctx, item, how)
            }
        }

        /** A scheduled reconnect. */
        @JvmStatic fun reconnect(s: AlertListenerService) = s.connect()

        /** Posted from onOpen: the socket is up, so the backoff starts over. */
        @JvmStatic fun onOpenReset(s: AlertListenerService) {
            s.backoffMs = 1_000L; Listener.set(Listener.State.CONNECTED)
        }

        /** Run on its own thread from onOpen. */
        @JvmStatic fun onOpenCatchUp(s: AlertListenerService) = s.catchUp()

        /** Posted when a network comes up: reconnects at once, unless a socket is already open or
         *  connecting. */
        @JvmStatic fun reconnectIfIdle(s: AlertListenerService) {
            if (s.ws == null && !s.stopped) {
                s.backoffMs = 1_000L
                s.connect()
            }
        }
    }

    private fun startInForeground() {
        val open = Notifier.openIntent(this, url = null, screen = "alerts", reqCode = 9001)
        val n: Notification = NotificationCompat.Builder(this, "listener")
            .setSmallIcon(R.drawable.ic_notify)
            .setContentTitle("Background alerts are on")
            .setContentText("BelsaRio will show your alerts here the moment they fire.")
            .setOngoing(true)
            .setContentIntent(open)
            .build()
        if (Build.VERSION.SDK_INT >= 34) {
            // Android 14+ requires a foreground service type.
            ServiceCompat.startForeground(this, 7001, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else if (Build.VERSION.SDK_INT >= 29) {
            ServiceCompat.startForeground(this, 7001, n, 0)
        } else {
            @Suppress("DEPRECATION")
            startForeground(7001, n)
        }
    }
}
