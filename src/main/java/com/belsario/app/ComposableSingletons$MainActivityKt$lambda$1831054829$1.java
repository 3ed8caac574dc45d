/*
 * Supplies parameterless composable content that passes a pencil-shaped vector to n0.a, with a
 * null description and a modifier from c_2.h(Modifier.Companion, 14). On the first run a
 * PathBuilder traces the vector as two closed subpaths. It is then built through o0.d_2 and stored
 * in L1.a_2.a, which later runs read instead of rebuilding.
 */
package com.belsario.app;

import androidx.compose.ui.graphics.vector.PathBuilder;

import M.n0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import i0.P_2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

final class ComposableSingletons$MainActivityKt$lambda$1831054829$1 implements Function2 {
   public static final ComposableSingletons$MainActivityKt$lambda$1831054829$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$1831054829$1();

   public ComposableSingletons$MainActivityKt$lambda$1831054829$1() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      if (($changed & 3) != 2 || !((ComposerImpl)$composer).getSkipping()) {
         // The icon is built once and cached in a static field
         ImageVector icon = L1.a_2.a;
         if (icon == null) {
            o0.d_2 builder = new o0.d_2("Filled.Edit", false);
            int fillType = VectorKt.getDefaultFillType();
            P_2 fill = new P_2(i0.u_2.b);
            PathBuilder pathBuilder = new PathBuilder();
            // First subpath trace: from (3, 17.25) down to (3, 21), right 3.75 to (6.75, 21), on
            // to (17.81, 9.94), back 3.75 on each axis to (14.06, 6.19), then lineTo returns to
            // (3, 17.25).
            pathBuilder.moveTo(3.0F, 17.25F);
            // This node is added straight to pathBuilder.getNodes() rather than through a builder method.
            // It still lands in order between moveTo() and horizontalLineToRelative().
            pathBuilder.getNodes().add(new PathNode.VerticalTo(21.0F));
            pathBuilder.horizontalLineToRelative(3.75F);
            pathBuilder.lineTo(17.81F, 9.94F);
            pathBuilder.lineToRelative(-3.75F, -3.75F);
            pathBuilder.lineTo(3.0F, 17.25F);
            pathBuilder.close();
            // Second subpath: from (20.71, 7.04) it curves to (20.71, 5.63), steps to (18.37,
            // 3.29) and curves to (16.96, 3.29). It then runs to (15.13, 5.12) and (18.88, 8.87)
            // and back to (20.71, 7.04).
            pathBuilder.moveTo(20.71F, 7.04F);
            pathBuilder.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
            pathBuilder.lineToRelative(-2.34F, -2.34F);
            pathBuilder.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
            pathBuilder.lineToRelative(-1.83F, 1.83F);
            pathBuilder.lineToRelative(3.75F, 3.75F);
            pathBuilder.lineToRelative(1.83F, -1.83F);
            pathBuilder.close();
            // Both subpaths, including the node added directly, reach o0.d_2.a through getNodes().
            o0.d_2.a(builder, pathBuilder.getNodes(), fill);
            icon = builder.b();
            L1.a_2.a = icon;
         }

         n0.a(icon, null, androidx.compose.foundation.layout.c_2.h(Modifier.Companion, 14), 0L, $composer, 432, 8);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }
   }
}
