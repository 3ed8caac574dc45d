/*
 * Backend: a stand-in for the BelsaRio backend, which can't be had here. A small working server on
 * 127.0.0.1 (an ephemeral port, on okhttp's MockWebServer) that answers every path the app calls:
 * sign-in by session cookie, /api/me, quotes and symbol search, the inbox, the plan config (with a
 * billing stand-in that never confirms a purchase), the version manifest, push tokens, account
 * deletion, and the alerts WebSocket. State lives in memory; symbols and the version manifest are
 * read from stubs/server/data/. Tests (and the start) run it and set `Config.server = backend.url`.
 */
package com.belsario.app.server

import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetAddress
import java.security.SecureRandom
import java.util.logging.Level
import java.util.logging.Logger

/** [data] holds symbols.tsv and version.json; the default is right when run from the project root. */
class Backend(data: File = File("stubs/server/data")) : Dispatcher() {
    private class Account(val id: String, val email: String, val name: String) {
        val inbox = ArrayList<JSONObject>() // newest first
    }

    private class Symbol(val key: String, val symbol: String, val name: String, val desc: String, val exch: String,
                         val type: String, val close: Double, val change: Double, val cur: String)

    private val server = MockWebServer().also { it.dispatcher = this }
    private val symbols = File(data, "symbols.tsv").readLines().filter { it.isNotBlank() && !it.startsWith("#") }
        .map { it.split('\t').let { c -> Symbol(c[0], c[1], c[2], c[3], c[4], c[5], c[6].toDouble(), c[7].toDouble(), c[8]) } }
    private val manifest = JSONObject(File(data, "version.json").readText())
    private val accounts = HashMap<String, Account>()                // by email
    private val sessions = HashMap<String, Account>()                // by session cookie value
    private val sockets = HashMap<String, MutableList<WebSocket>>()  // open alert sockets by session
    private val tokens = HashMap<String, Pair<Account, String>>()    // push token -> account, platform
    private val random = SecureRandom()
    private var nextId = 1L

    /** Buying plans in the app is switched on (`on` of /api/play/config). */
    @Volatile var playOn = true

    /** "http://127.0.0.1:PORT", for `Config.server`. */
    val url: String get() = "http://127.0.0.1:${server.port}"

    fun start(): Backend = apply {
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun close() = server.shutdown()

    // ---- test hooks ----

    /** An alert fired for [email]'s account: stored unread at the top of its inbox and pushed to its open sockets. */
    fun notify(email: String, title: String, text: String, href: String = "", kind: String = "alert"): JSONObject =
        synchronized(this) {
            val item = JSONObject().put("id", nextId++).put("kind", kind).put("title", title).put("text", text)
                .put("href", href).put("time", System.currentTimeMillis() / 1000.0).put("read", false)
            accounts.getValue(email).inbox.add(0, item)
            push(email, item)
            item
        }

    /** Sends `{"t":"notify","item":item}` to every open alerts socket of [email]; how many took it. */
    fun push(email: String, item: JSONObject): Int = synchronized(this) {
        val frame = JSONObject().put("t", "notify").put("item", item).toString()
        socketsOf(email).count { it.send(frame) }
    }

    /** Open alert sockets of [email]'s account. */
    fun sockets(email: String): Int = synchronized(this) { socketsOf(email).size }

    /** Push tokens registered for [email]'s account. */
    fun tokens(email: String): List<String> = synchronized(this) { tokens.filterValues { it.first.email == email }.keys.toList() }

    /** A new release in the version manifest. */
    fun release(latest: Int, min: Int, name: String = "build $latest") {
        synchronized(this) { manifest.put("latest", latest).put("min", min).put("name", name) }
    }

    // ---- HTTP ----

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        val url = request.requestUrl!!
        val session = request.getHeader("Cookie").orEmpty().split(';').map { it.trim() }
            .firstOrNull { it.startsWith("session=") }?.substringAfter('=')
        val me = session?.let { sessions[it] }
        val raw = request.body.readUtf8()
        val body = if (raw.isBlank()) JSONObject() else runCatching { JSONObject(raw) }.getOrNull()
            ?: return fail(400, "The body is not JSON.")
        val key = "${request.method} ${url.encodedPath}"
        when (key) {
            "POST /api/login" -> login(body)
            "POST /api/logout" -> { session?.let(::endSession); ok().addHeader("Set-Cookie", "session=; Path=/; Max-Age=0") }
            "GET /embed/quotes.json" -> quotes(url.queryParameter("symbols").orEmpty())
            "GET /api/search" -> search(url.queryParameter("q").orEmpty())
            "GET /api/app/version" -> json(version())
            "GET /ws/alerts" -> MockResponse().withWebSocketUpgrade(AlertSocket(session.takeIf { me != null }))
            else -> when {
                url.encodedPath !in SIGNED_IN -> fail(404, "No such path.")
                me == null -> fail(401, "Sign in first.")
                else -> mine(key, url, body, me)
            }
        }
    }

    /** Paths that need a signed-in account. */
    private fun mine(key: String, url: HttpUrl, body: JSONObject, me: Account): MockResponse = when (key) {
        "GET /api/me" -> json(JSONObject().put("user", me.name).put("email", me.email))
        "GET /api/notifications" -> {
            val limit = url.queryParameter("limit")?.toIntOrNull()?.coerceIn(1, 500) ?: 100
            json(JSONObject().put("rows", JSONArray(me.inbox.take(limit))).put("unread", unread(me)))
        }
        "DELETE /api/notifications" -> { me.inbox.clear(); ok() }
        "POST /api/notifications/read" -> {
            me.inbox.filter { !body.has("id") || it.getLong("id") == body.optLong("id") }.forEach { it.put("read", true) }
            json(JSONObject().put("ok", true).put("unread", unread(me)))
        }
        // No plan is ever bought here (see verify), so every account reads unpaid.
        "GET /api/play/config" -> json(JSONObject().put("on", playOn).put("account_id", me.id).put("plan", "")
            .put("tier", "").put("paid_until", 0).put("now", System.currentTimeMillis() / 1000).put("source", "")
            .put("play_subs", JSONArray()))
        // Billing stand-in: Google can't be asked whether the token was paid, so it never is.
        "POST /api/play/verify" ->
            if (body.optString("token").isEmpty()) fail(400, "No purchase token.") else json(JSONObject().put("ok", false))
        "DELETE /api/account" -> {
            accounts.remove(me.email)
            sessions.filterValues { it === me }.keys.toList().forEach(::endSession)
            tokens.values.removeIf { it.first === me }
            ok()
        }
        "POST /api/push/register", "DELETE /api/push/register" -> {
            val token = body.optString("token")
            when {
                token.isEmpty() -> fail(400, "No push token.")
                key.startsWith("POST") -> { tokens[token] = me to body.optString("platform"); ok() }
                else -> { if (tokens[token]?.first === me) tokens.remove(token); ok() }
            }
        }
        else -> fail(405, "Method not allowed.")
    }

    private fun login(body: JSONObject): MockResponse {
        val email = body.optString("email").trim().lowercase()
        if ('@' !in email) return fail(400, "Enter your email address.")
        val a = accounts.getOrPut(email) { Account("acct_" + hex(8), email, body.optString("name").ifEmpty { email.substringBefore('@') }) }
        val session = hex(16)
        sessions[session] = a
        return json(JSONObject().put("user", a.name).put("email", a.email)).addHeader("Set-Cookie", "session=$session; Path=/")
    }

    /** Ends a session; its open alert sockets are closed with 4401 (signed out). */
    private fun endSession(session: String) {
        sessions.remove(session)
        sockets.remove(session)?.forEach { it.close(4401, "Signed out.") }
    }

    private fun quotes(list: String): MockResponse {
        val rows = list.split(',').map { it.trim() }.distinct().mapNotNull { k -> symbols.firstOrNull { k.isNotEmpty() && it.key == k } }
            .map { JSONObject().put("symbol", it.key).put("name", it.name).put("desc", it.desc).put("close", it.close)
                .put("change", it.change).put("cur", it.cur) }
        return json(JSONObject().put("time", System.currentTimeMillis() / 1000).put("rows", JSONArray(rows)))
    }

    private fun search(text: String): MockResponse {
        val q = text.trim().lowercase()
        val hits = if (q.isEmpty()) emptyList() else symbols.filter { s -> listOf(s.symbol, s.name, s.desc).any { q in it.lowercase() } }
        return json(JSONObject().put("rows", JSONArray(hits.take(12).map {
            JSONObject().put("key", it.key).put("symbol", it.symbol).put("desc", it.desc).put("exch", it.exch).put("type", it.type)
        })))
    }

    /** The manifest, with a path-only APK link made absolute on this server. */
    private fun version(): JSONObject = JSONObject(manifest.toString()).apply {
        val apk = optString("apk").replace("{name}", optString("name"))
        put("apk", if (apk.startsWith("/")) url + apk else apk)
    }

    private fun unread(a: Account) = a.inbox.count { !it.optBoolean("read") }
    private fun socketsOf(email: String) = sessions.filterValues { it.email == email }.keys.flatMap { sockets[it].orEmpty() }
    private fun hex(bytes: Int) = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }
    private fun json(o: JSONObject, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(o.toString())
    private fun ok() = json(JSONObject().put("ok", true))
    private fun fail(code: Int, message: String) = json(JSONObject().put("error", message), code)

    // ---- alerts WebSocket ----

    /** One alerts socket; [session] is null when the request had no valid session cookie. */
    private inner class AlertSocket(private val session: String?) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@Backend) {
                if (session == null || session !in sessions) webSocket.close(4401, "Sign in first.")
                else sockets.getOrPut(session) { mutableListOf() }.add(webSocket)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
            drop(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop(webSocket)

        private fun drop(webSocket: WebSocket) = synchronized(this@Backend) { sockets.values.forEach { it.remove(webSocket) } }
    }

    private companion object {
        val SIGNED_IN = setOf("/api/me", "/api/notifications", "/api/notifications/read", "/api/play/config",
            "/api/play/verify", "/api/account", "/api/push/register")
    }
}
