// Adapter for the minified J3.l_2: androidx.compose.ui.util.fastJoinToString (R8-specialised, arguments reordered).
package J3

import androidx.compose.ui.util.fastJoinToString

object l_2 {
    @JvmStatic fun m(separator: String, list: List<*>): String = list.fastJoinToString(separator)
}
