package com.belsario.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Reads the store config off the main thread into [cfg]; null if it could not be read. */
suspend fun loadPlanSection(
    cfg: MutableState<JSONObject?>,
) {
    // The fetch runs on IO. A failed fetch stores null into [cfg].
    cfg.value = withContext(Dispatchers.IO) { fetchPlanConfig() }
}
