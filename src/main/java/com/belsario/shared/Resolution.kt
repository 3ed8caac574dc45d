/*
 * The backquoted numeric names let a timeframe string such as "60" resolve through valueOf.
 */
package com.belsario.shared

/** The chart's timeframe codes (minutes, or D, W, M), by the names the chart takes; [label] is the chip text. */
enum class Resolution(val label: String) {
    `1`("1m"), `3`("3m"), `5`("5m"), `15`("15m"), `30`("30m"),
    `60`("1h"), `120`("2h"), `240`("4h"), D("1D"), W("1W"), M("1M"),
}
