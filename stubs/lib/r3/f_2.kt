// Adapter for the minified r3.f_2: kotlin.text.StringsKt (substringAfter, substringBefore, take, padStart; (n, s) order).
package r3

object f_2 {
    @JvmStatic fun l0(s: String, delimiter: Char): String = s.substringAfter(delimiter)
    @JvmStatic fun o0(s: String, delimiter: Char): String = s.substringBefore(delimiter)
    @JvmStatic fun p0(n: Int, s: String): String = s.take(n)
    @JvmStatic fun g0(n: Int, s: String): String = s.padStart(n, ' ')
}
