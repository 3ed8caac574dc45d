// Adapter for the minified i3.e_2: kotlin.jvm.functions.Function2.
package i3

interface e_2<P1, P2, R> : (P1, P2) -> R
