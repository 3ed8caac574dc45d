/*
 * Builds an inbox item from one JSON row with opt getters, so an absent key yields 0, an empty
 * string, false or NaN instead of throwing.
 */
package com.belsario.app

import org.json.JSONObject

/** One inbox item, read from a JSON row. */
data class InboxItem(
    val id: Long, val kind: String, val title: String, val text: String,
    val href: String, val time: Double, val read: Boolean,
) {
    companion object {
        fun of(r: JSONObject) = InboxItem(
            r.optLong("id"), r.optString("kind"), r.optString("title"),
            r.optString("text"), r.optString("href"), r.optDouble("time"),
            r.optBoolean("read"),
        )
    }
}
