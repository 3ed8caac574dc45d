// Adapter for the minified I0.f_2: androidx.compose.ui.text.AnnotatedString (synthetic default ctor: AnnotatedString(text)); wraps the real string and is a CharSequence like it.
package I0

import androidx.compose.ui.text.AnnotatedString

/**
 * spanStyles and mask are ignored, so the string never carries styles.
 */
class f_2(text: String, spanStyles: Nothing?, mask: Int) : CharSequence {
    val string = AnnotatedString(text)
    override val length get() = string.length
    override fun get(index: Int) = string[index]
    override fun subSequence(startIndex: Int, endIndex: Int) = string.subSequence(startIndex, endIndex)
    override fun toString() = string.toString()
}
