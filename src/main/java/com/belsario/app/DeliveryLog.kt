/*
 * Stores delivery events as one JSON array string under the "dlog" preference, newest first. add
 * rebuilds the array with the new item ahead of the old ones, all decodes it into Entry values,
 * and clear drops the key.
 */
package com.belsario.app

import org.json.JSONArray
import org.json.JSONObject

/** A small on-device record of delivery events, kept in prefs. Newest first,
 *  capped at [CAP] entries, with a clear action. */
object DeliveryLog {
    private const val CAP = 200

    data class Entry(val time: Long, val what: String, val detail: String)

    private fun raw(): JSONArray = Config.prefs().getString("dlog", null)
        ?.let { runCatching { JSONArray(it) }.getOrNull() } ?: JSONArray()

    fun add(what: String, detail: String = "") {
        val arr = JSONArray()
        arr.put(JSONObject().put("t", System.currentTimeMillis()).put("w", what).put("d", detail.take(300)))
        val old = raw()
        // Copying at most CAP - 1 old items keeps the total at CAP; with 200 already stored, the
        // oldest one is dropped.
        for (i in 0 until minOf(old.length(), CAP - 1)) arr.put(old.get(i))
        Config.prefs().edit().putString("dlog", arr.toString()).apply()
    }

    fun all(): List<Entry> {
        val a = raw()
        return (0 until a.length()).map {
            a.getJSONObject(it).let { o ->
                Entry(o.optLong("t"), o.optString("w"), o.optString("d"))
            }
        }
    }

    fun clear() {
        Config.prefs().edit().remove("dlog").apply()
    }
}
