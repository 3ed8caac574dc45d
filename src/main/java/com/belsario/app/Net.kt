/*
 * Builds both page addresses from Config.baseUrl on each read, so they follow a changed server.
 */
package com.belsario.app

/** The site's public pages. */
object Net {
    val SITE_URL: String get() = Config.baseUrl + "/privacy"
    val TERMS_URL: String get() = Config.baseUrl + "/terms"
}
