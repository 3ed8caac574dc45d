// Adapter for the minified r3.m_2: kotlin.text.StringsKt.startsWith(prefix, ignoreCase).
package r3

object m_2 {
    @JvmStatic fun U(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)
}
