// Adapter for the minified o0.d_2: androidx.compose.ui.graphics.vector.ImageVector.Builder as materialIcon/materialPath use it.
package o0

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class d_2(name: String, autoMirror: Boolean) {
    val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun b(): e_2 = e_2(builder.build())

    companion object {
        /** materialPath: addPath with the icon's fill; path nodes built by the minified node classes are unwrapped. */
        @JvmStatic fun a(builder: d_2, nodes: List<*>, fill: i0.P_2) {
            builder.builder.addPath(
                pathData = nodes.map {
                    when (it) {
                        is l_2 -> it.node
                        is k_2 -> it.node
                        is p_2 -> it.node
                        is j_2 -> it.node
                        is s_2 -> it.node
                        else -> it as PathNode
                    }
                },
                pathFillType = DefaultFillType, name = "", fill = fill.brush, fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f,
            )
        }
    }
}
