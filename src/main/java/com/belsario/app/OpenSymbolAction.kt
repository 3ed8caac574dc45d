package com.belsario.app

import i3.a_2

internal class OpenSymbolAction(
    private val activity: MainActivity,
    private val s: String
) : a_2<Unit> {
    override fun invoke() {
        // Switches to the chart tab first, then loads the symbol there.
        activity.tab.value = "chart"
        activity.chart.showSymbol(s)
    }
}
