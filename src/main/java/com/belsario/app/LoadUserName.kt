/*
 * Null when Api.me() returns null; otherwise its optString value for "user".
 */
package com.belsario.app

internal fun loadUserName(): String? = Api.me()?.optString("user")
