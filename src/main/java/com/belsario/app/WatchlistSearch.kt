/*
 * Runs Api.search on the query read from the state and returns its result.
 */
package com.belsario.app

import androidx.compose.runtime.MutableState

internal suspend fun watchlistSearch(query: MutableState<*>) = Api.search(MainActivity.watchlistQuery(query))
