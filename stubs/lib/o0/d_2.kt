// Adapter for the minified o0.d_2: androidx.compose.ui.graphics.vector.ImageVector.Builder as materialIcon/materialPath use it.
package o0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class d_2(name: String, autoMirror: Boolean) {
    val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        /** materialPath: addPath with the icon's fill. */
        @JvmStatic fun a(builder: d_2, nodes: List<*>, fill: Brush) {
            builder.builder.addPath(
                pathData = nodes.map { it as PathNode },
                pathFillType = DefaultFillType, name = "", fill = fill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f,
            )
        }

        /** The same from Java, whose fill is an i0.P_2 (Java can't build a SolidColor). */
        @JvmStatic fun a(builder: d_2, nodes: List<*>, fill: i0.P_2) = a(builder, nodes, fill.brush)
    }
}
