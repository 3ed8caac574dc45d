/*
 * Sets the activity's tab state to "chart", then asks its chart to show s.
 */
package com.belsario.app

internal class OpenSymbolAction(
    private val activity: MainActivity,
    private val s: String
) : Function0<Unit> {
    override fun invoke() {
        activity.tab.value = "chart"
        activity.chart.showSymbol(s)
    }
}
