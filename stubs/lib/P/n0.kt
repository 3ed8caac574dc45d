// Adapter for the minified P.n0: androidx.compose.runtime.CompositionLocalMap.
package P

typealias n0 = androidx.compose.runtime.CompositionLocalMap
