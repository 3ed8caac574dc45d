// Adapter for the minified y.K: androidx.compose.foundation.layout.PaddingValues.
package y

typealias K = androidx.compose.foundation.layout.PaddingValues
