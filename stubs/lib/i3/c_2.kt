// Adapter for the minified i3.c_2: kotlin.jvm.functions.Function1.
package i3

interface c_2<P1, R> : (P1) -> R
