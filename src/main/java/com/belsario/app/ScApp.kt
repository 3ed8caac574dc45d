/*
 * Formats prices, percent changes, ages and timeframe labels; the numbers use Locale.US, so the
 * decimal mark is a dot whatever the phone's locale.
 */
package com.belsario.app

import java.util.Locale

/** A price with two decimals, or "—" without one. */
fun fmtPrice(v: Double?): String = if (v == null) "—" else String.format(Locale.US, "%.2f", v)

/** A change in percent with its sign, or "—" without one. */
fun fmtChange(v: Double?): String = if (v == null) "—" else String.format(Locale.US, "%+.2f%%", v)

/** How long ago epoch second [t] was: "just now", "42s ago", "5 min ago", "3 h ago", "2 d ago". */
fun ageText(t: Long): String {
    // Integer seconds since t; 150 s gives "2 min ago" (150 / 60), and a t in the future gives a
    // negative s and so "just now".
    val s = System.currentTimeMillis() / 1000 - t
    return when {
        s < 5 -> "just now"
        s < 60 -> "${s}s ago"
        s < 3600 -> "${s / 60} min ago"
        s < 86400 -> "${s / 3600} h ago"
        else -> "${s / 86400} d ago"
    }
}

/** The chip label of timeframe [tf]: its Resolution label, or [tf] itself for one the app doesn't know. */
fun tfLabel(tf: String): String =
    runCatching { com.belsario.shared.Resolution.valueOf(tf).label }.getOrDefault(tf)
