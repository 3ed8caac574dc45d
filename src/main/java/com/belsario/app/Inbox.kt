package com.belsario.app

import org.json.JSONArray
import org.json.JSONObject

/** Parsed inbox rows plus how many of them are unread. */
data class Inbox(val rows: List<InboxItem>, val unread: Int) {
    companion object {
        fun parse(body: String): Inbox {
            val o = JSONObject(body)
            // A body without "rows" gives an empty list; malformed JSON throws from the
            // constructor.
            val a = o.optJSONArray("rows") ?: JSONArray()
            val rows = (0 until a.length()).map { InboxItem.of(a.getJSONObject(it)) }
            // The unread count comes from the body itself, not counted from rows; missing means 0.
            return Inbox(rows, o.optInt("unread"))
        }
    }
}
