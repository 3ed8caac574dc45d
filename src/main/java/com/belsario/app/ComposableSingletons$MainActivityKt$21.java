/*
 * Supplies parameterless composable content that passes a magnifier-shaped vector to n0.a, with a
 * null description and 0L as the fourth argument. On the first run a PathBuilder traces the vector
 * as two closed subpaths. It is then built through o0.d_2 and stored in v2.b_2.b, and later runs
 * read that field instead of rebuilding.
 */
package com.belsario.app;

import androidx.compose.ui.graphics.vector.PathBuilder;

import M.n0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import i0.P_2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.ImageVector;

final class ComposableSingletons$MainActivityKt$21 implements Function2 {
   public static final ComposableSingletons$MainActivityKt$21 INSTANCE = new ComposableSingletons$MainActivityKt$21();

   public ComposableSingletons$MainActivityKt$21() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      if (($changed & 3) != 2 || !((ComposerImpl)$composer).getSkipping()) {
         // The icon is built once and cached in a static field
         ImageVector icon = v2.b_2.b;
         if (icon == null) {
            o0.d_2 builder = new o0.d_2("Filled.Search", false);
            int fillType = VectorKt.getDefaultFillType();
            P_2 fill = new P_2(i0.u_2.b);
            PathBuilder pathBuilder = new PathBuilder();
            // Outer subpath trace: from (15.5, 14) left 0.79 to (14.71, 14), then to (14.43,
            // 13.73). Curves pass through (16, 9.5), (9.5, 3), (3, 9.5) and (9.5, 16) before
            // reaching (13.73, 14.43).
            pathBuilder.moveTo(15.5F, 14.0F);
            pathBuilder.horizontalLineToRelative(-0.79F);
            pathBuilder.lineToRelative(-0.28F, -0.27F);
            pathBuilder.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
            pathBuilder.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
            pathBuilder.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
            pathBuilder.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
            pathBuilder.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
            pathBuilder.lineToRelative(0.27F, 0.28F);
            // From (14, 14.71) the path drops to (14, 15.5), runs to (19, 20.49), over to (20.49,
            // 19) and back to (15.5, 14). close() therefore adds no length.
            pathBuilder.verticalLineToRelative(0.79F);
            pathBuilder.lineToRelative(5.0F, 4.99F);
            pathBuilder.lineTo(20.49F, 19.0F);
            pathBuilder.lineToRelative(-4.99F, -5.0F);
            pathBuilder.close();
            // Inner subpath: a loop of radius 4.5 around (9.5, 9.5) that starts and ends at (9.5,
            // 14).
            pathBuilder.moveTo(9.5F, 14.0F);
            pathBuilder.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
            pathBuilder.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
            pathBuilder.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
            pathBuilder.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
            pathBuilder.close();
            // getNodes() hands the accumulated node list of both subpaths to o0.d_2.a, together
            // with the fill.
            o0.d_2.a(builder, pathBuilder.getNodes(), fill);
            icon = builder.b();
            v2.b_2.b = icon;
         }

         n0.a(icon, null, null, 0L, $composer, 48, 12);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }
   }
}
