package com.belsario.app

import org.json.JSONObject

/** `GET /api/play/config`, or null if it fails. */
internal suspend fun fetchPlanConfig(): JSONObject? =
    runCatching { JSONObject(Api.get("/api/play/config")) }.getOrNull()
