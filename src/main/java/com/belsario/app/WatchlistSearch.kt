package com.belsario.app

import P.d0_2

/**
 * The query is read once per call, so later edits to the state do not change a search already
 * running.
 */
internal suspend fun watchlistSearch(query: d0_2<*>) = Api.search(MainActivity.watchlistQuery(query))
