/*
 * Copies the stored delivery log and background-alerts flag into the given Compose state holders.
 */
package com.belsario.app

import androidx.compose.runtime.MutableState

internal suspend fun loadAlertsState(
        logState: MutableState<List<DeliveryLog.Entry>>,
        onState: MutableState<Boolean>
) {
    logState.value = DeliveryLog.all()
    onState.value = Config.backgroundAlerts
}
