// Adapter for the minified P.b0_2: androidx.compose.runtime.MutableLongState (a Kotlin-only type name).
package P

typealias b0_2 = androidx.compose.runtime.MutableLongState
