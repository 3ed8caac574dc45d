package com.belsario.app

import android.webkit.CookieManager

/** The sign-in session: the cookie that the chart's login page sets for the base URL. */
object Session {
    /** The Cookie header for the base URL, or null with no cookies. */
    fun cookieHeader(): String? =
        runCatching { CookieManager.getInstance().getCookie(Config.baseUrl) }.getOrNull()?.ifEmpty { null }

    /** A non-empty session cookie is set for the base URL. */
    val signedIn: Boolean
        get() = cookieHeader()?.split(';')?.any { it.trim().removePrefix("session=").let { v -> v != it.trim() && v.isNotEmpty() } } == true

    /** Expires every cookie of the base URL. */
    fun clear() {
        val cm = CookieManager.getInstance()
        cookieHeader()?.split(';')?.forEach {
            cm.setCookie(Config.baseUrl, it.substringBefore('=').trim() + "=; Max-Age=0")
        }
        cm.flush()
    }
}
