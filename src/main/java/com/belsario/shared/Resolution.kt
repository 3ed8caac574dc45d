package com.belsario.shared

/** The chart timeframes the app offers, by the names the chart takes; [label] is the chip text. */
enum class Resolution(val label: String) {
    `1m`("1m"), `3m`("3m"), `5m`("5m"), `15m`("15m"), `30m`("30m"),
    `1h`("1H"), `2h`("2H"), `4h`("4H"), `1D`("D"), `1W`("W"), `1M`("M"),
}
