/*
 * Supplies parameterless composable content that passes an upward chevron vector to n0.a, with the
 * description 'Move up' and MainActivityKt.getMUTED(). The first run assembles the vector from
 * seven path nodes and stores it in the static field v0_2.b, which later runs read.
 */
package com.belsario.app;

import M.n0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.play_billing.v0_2;

import i0.P_2;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import androidx.compose.ui.graphics.vector.PathNode;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.ImageVector;

final class ComposableSingletons$MainActivityKt$lambda$1834949238$1 implements Function2 {
   public static final ComposableSingletons$MainActivityKt$lambda$1834949238$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$1834949238$1();

   public ComposableSingletons$MainActivityKt$lambda$1834949238$1() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      if (($changed & 3) != 2 || !((ComposerImpl)$composer).getSkipping()) {
         // The icon is built once and cached in a static field
         ImageVector icon = v0_2.b;
         if (icon == null) {
            o0.d_2 builder = new o0.d_2("Filled.KeyboardArrowUp", false);
            int fillType = VectorKt.getDefaultFillType();
            P_2 fill = new P_2(i0.u_2.b);
            // The capacity of 32 is only an initial size. Seven nodes are added.
            ArrayList pathNodes = new ArrayList<>(32);
            // Trace: from (7.41, 15.41) to (12, 10.83), relative to (16.59, 15.41), then to (18,
            // 14), (12, 8) and (6, 14). Close supplies the last edge back to the start.
            pathNodes.add(new PathNode.MoveTo(7.41F, 15.41F));
            pathNodes.add(new PathNode.LineTo(12.0F, 10.83F));
            pathNodes.add(new PathNode.RelativeLineTo(4.59F, 4.58F));
            pathNodes.add(new PathNode.LineTo(18.0F, 14.0F));
            pathNodes.add(new PathNode.RelativeLineTo(-6.0F, -6.0F));
            pathNodes.add(new PathNode.RelativeLineTo(-6.0F, 6.0F));
            pathNodes.add(PathNode.Close.INSTANCE);
            o0.d_2.a(builder, pathNodes, fill);
            icon = builder.b();
            v0_2.b = icon;
         }

         // The ints 3120 and 4 match the 'Move down' and 'Close' icon calls, which also pass a
         // description and a colour getter.
         n0.a(icon, "Move up", null, MainActivityKt.getMUTED(), $composer, 3120, 4);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }
   }
}
