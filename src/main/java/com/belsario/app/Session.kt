/*
 * Reads the WebView cookie store for the base URL to decide whether a user is signed in, and signs
 * out by expiring each of those cookies.
 */
package com.belsario.app

import android.webkit.CookieManager

/** The sign-in session: the cookie that the chart's login page sets for the base URL. */
object Session {
    /** The Cookie header for the base URL, or null with no cookies. */
    fun cookieHeader(): String? =
        runCatching { CookieManager.getInstance().getCookie(Config.baseUrl) }.getOrNull()?.ifEmpty { null }

    /** A session cookie with a value is set for the base URL (an emptied one is signed out). */
    val signedIn: Boolean
        get() = cookieHeader()?.split(';')?.any { it.trim().startsWith("session=") && it.trim() != "session=" } == true

    /** Expires every cookie of the base URL. */
    fun clear() {
        val cm = CookieManager.getInstance()
        // Each name is rewritten empty and expired: "session=abc; theme=dark" becomes "session=;
        // Max-Age=0" and "theme=; Max-Age=0".
        cookieHeader()?.split(';')?.forEach {
            cm.setCookie(Config.baseUrl, it.substringBefore('=').trim() + "=; Max-Age=0")
        }
        // flush writes the expired cookies to persistent storage.
        cm.flush()
    }
}
