// Adapter for the minified i3.g_2: kotlin.jvm.functions.Function4.
package i3

interface g_2<P1, P2, P3, P4, R> : (P1, P2, P3, P4) -> R
