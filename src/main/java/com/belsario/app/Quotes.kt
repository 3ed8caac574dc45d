/*
 * Builds Quote rows from a quotes response into a LinkedHashMap keyed by symbol, so iteration
 * follows the order of the rows in the body.
 */
package com.belsario.app

import org.json.JSONObject

/** One symbol's last quote; [change] is the day's change in percent. */
data class Quote(
    val symbol: String, val name: String, val desc: String?,
    val close: Double?, val change: Double?, val cur: String?,
)

/** Quotes by symbol, and when they were priced (epoch seconds). */
data class Quotes(val rows: Map<String, Quote>, val time: Long) {
    companion object {
        /** Reads `{"time":…,"rows":[{symbol,name,desc,close,change,cur}]}`; null fields stay null. */
        fun parse(body: String): Quotes {
            val o = JSONObject(body)
            val a = o.optJSONArray("rows")
            val rows = LinkedHashMap<String, Quote>()
            // With no rows array the loop runs zero times, so a!! is reached only when the array
            // is present.
            for (i in 0 until (a?.length() ?: 0)) {
                val r = a!!.getJSONObject(i)
                fun str(k: String) = if (r.isNull(k)) null else r.optString(k)
                // optDouble gives NaN for a value that isn't a number, so "close":"x" also ends up
                // null.
                fun num(k: String) = if (r.isNull(k)) null else r.optDouble(k).takeIf { !it.isNaN() }
                val q = Quote(r.optString("symbol"), r.optString("name"), str("desc"), num("close"), num("change"), str("cur"))
                // A repeated symbol replaces the earlier Quote but keeps the first one's position.
                rows[q.symbol] = q
            }
            // A missing time reads as 0.
            return Quotes(rows, o.optLong("time"))
        }
    }
}
