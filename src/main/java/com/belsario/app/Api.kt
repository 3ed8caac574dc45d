/*
 * Sends blocking HTTP calls to the backend through one shared OkHttp client and returns the reply
 * text or objects parsed from it. Every public call builds its request with req, which puts
 * Config.baseUrl before the path and adds the session cookie when Session has one. It then hands
 * the request to run, which returns the body for 2xx codes and throws ApiError otherwise. The
 * typed helpers parse JSON on top of get, post and delete.
 */
package com.belsario.app

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/** Tiny wrapper around the backend's JSON endpoints. Carries the session
 *  cookie on every request. All methods are blocking — call them off the
 *  main thread. */
object Api {
    val http = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .pingInterval(25, TimeUnit.SECONDS)
        .build()

    private fun req(path: String) = Request.Builder()
        .url(Config.baseUrl + path)
        .header("User-Agent", "ExampleAppAndroid/1.1.2")
        .also {
            // The cookie is read on each request, so a change to the session applies to the next
            // call with no rebuild of the client.
            val c = Session.cookieHeader()
            if (c != null) it.header("Cookie", c)
        }

    private fun run(request: Request): String {
        http.newCall(request).execute().use { resp ->
            val raw = resp.body?.string().orEmpty()
            // For a non-2xx reply the message is the JSON "error" field when the body parses and
            // the field is non-empty, otherwise "HTTP <code>"; for example, a 503 with an HTML
            // body throws "HTTP 503".
            if (resp.code !in 200..299) {
                val msg = runCatching { JSONObject(raw).optString("error") }
                    .getOrNull().orEmpty().ifEmpty { "HTTP ${resp.code}" }
                throw ApiError(resp.code, msg)
            }
            return raw
        }
    }

    fun get(path: String): String = run(req(path).get().build())

    fun post(path: String, json: JSONObject = JSONObject()): String =
        run(req(path).post(json.toString().toRequestBody("application/json".toMediaType())).build())

    fun delete(path: String): String = run(req(path).delete().build())

    fun delete(path: String, json: JSONObject): String =
        run(req(path).delete(json.toString().toRequestBody("application/json".toMediaType())).build())

    /**
     * Any failure, ApiError included, is swallowed, so logout never throws.
     */
    fun logout() { runCatching { post("/api/logout") } }

    fun me(): JSONObject? = try {
        JSONObject(get("/api/me"))
    } catch (e: ApiError) {
        // A 401 means no signed-in user and yields null, while every other error propagates.
        if (e.code == 401) null else throw e
    }

    /** Quotes for the given symbols, fetched in one batch request. */
    fun quotes(symbols: List<String>): Quotes {
        // The timestamp is in seconds.
        if (symbols.isEmpty()) return Quotes(emptyMap(), System.currentTimeMillis() / 1000)
        // The whole comma-joined list is encoded, so ["A","B"] is sent as A%2CB.
        val list = URLEncoder.encode(symbols.joinToString(","), "UTF-8")
        return Quotes.parse(get("/embed/quotes.json?symbols=$list"))
    }

    /** Symbol search. Hits without a `key` are dropped. */
    fun search(text: String): List<SymbolHit> {
        if (text.isBlank()) return emptyList()
        val body = get("/api/search?q=" + java.net.URLEncoder.encode(text.trim(), "UTF-8"))
        // A missing "rows" array gives an empty result.
        val rows = JSONObject(body).optJSONArray("rows") ?: JSONArray()
        return (0 until rows.length()).map { rows.getJSONObject(it) }.map {
            SymbolHit(
                key = it.optString("key"),
                symbol = it.optString("symbol"),
                desc = it.optString("desc"),
                exch = it.optString("exch"),
                type = it.optString("type"),
            )
        }.filter { it.key.isNotEmpty() }
    }

    /** Device inbox. */
    fun notifications(limit: Int = 100): Inbox =
        Inbox.parse(get("/api/notifications?limit=$limit"))

    /** Mark one notification (or all, with a null id) read. */
    fun markRead(id: Long? = null) {
        val body = JSONObject()
        // With no id the body stays {}, which marks all notifications read.
        if (id != null) body.put("id", id)
        post("/api/notifications/read", body)
    }

    fun clearInbox() { delete("/api/notifications") }

    /** Deletes the signed-in account on the server. */
    fun deleteAccount() { delete("/api/account") }
}
