// Adapter for the minified i3.a_2: kotlin.jvm.functions.Function0 (returning Unit, so raw Java implementers are () -> Unit).
package i3

interface a_2<R> : () -> Unit
