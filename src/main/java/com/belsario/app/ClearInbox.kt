/*
 * Calls Api.clearInbox and turns any thrown exception into a failed Result.
 */
package com.belsario.app

internal suspend fun clearInbox(): Result<Unit> =
    runCatching {
        Api.clearInbox()
    }
