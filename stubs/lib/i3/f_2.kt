// Adapter for the minified i3.f_2: kotlin.jvm.functions.Function3.
package i3

interface f_2<P1, P2, P3, R> : (P1, P2, P3) -> R
