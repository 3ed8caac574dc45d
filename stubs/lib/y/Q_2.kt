// Adapter for the minified y.Q_2: androidx.compose.ui.layout.MeasurePolicy.
package y

typealias Q_2 = androidx.compose.ui.layout.MeasurePolicy
