/*
 * Supplies a composable content lambda that passes a downward chevron vector to n0.a, with the
 * description 'Move down' and the value of MainActivityKt.getMUTED(), unless the composer lets it
 * skip. The first run assembles the vector from eight path nodes and stores it in a.a_2.a. Later
 * runs only read that field.
 */
package com.belsario.app;

import M.n0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import i0.P_2;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import androidx.compose.ui.graphics.vector.PathNode;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.ImageVector;

final class ComposableSingletons$MainActivityKt$1 implements Function2 {
   public static final ComposableSingletons$MainActivityKt$1 INSTANCE = new ComposableSingletons$MainActivityKt$1();

   public ComposableSingletons$MainActivityKt$1() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // The generic bridge unboxes the Number and forwards to the typed overload. A second
      // argument that is not a Number throws ClassCastException here.
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // For $changed = 2, 2 & 3 is 2, so the work is skipped when getSkipping() is true. For 0 or
      // 1 it runs regardless.
      if (($changed & 3) != 2 || !((ComposerImpl)$composer).getSkipping()) {
         // The icon is built once and cached in a static field
         ImageVector icon = a.a_2.a;
         if (icon == null) {
            o0.d_2 builder = new o0.d_2("Filled.KeyboardArrowDown", false);
            int fillType = VectorKt.getDefaultFillType();
            P_2 fill = new P_2(i0.u_2.b);
            ArrayList pathNodes = new ArrayList<>(32);
            // Trace: start at (7.41, 8.59), line to (12, 13.17), relative to (16.59, 8.59), then
            // to (18, 10), (12, 16) and (6, 10), and back to (7.41, 8.59) before Close.
            pathNodes.add(new PathNode.MoveTo(7.41F, 8.59F));
            pathNodes.add(new PathNode.LineTo(12.0F, 13.17F));
            pathNodes.add(new PathNode.RelativeLineTo(4.59F, -4.58F));
            pathNodes.add(new PathNode.LineTo(18.0F, 10.0F));
            pathNodes.add(new PathNode.RelativeLineTo(-6.0F, 6.0F));
            pathNodes.add(new PathNode.RelativeLineTo(-6.0F, -6.0F));
            pathNodes.add(new PathNode.RelativeLineTo(1.41F, -1.41F));
            pathNodes.add(PathNode.Close.INSTANCE);
            o0.d_2.a(builder, pathNodes, fill);
            icon = builder.b();
            a.a_2.a = icon;
         }

         n0.a(icon, "Move down", null, MainActivityKt.getMUTED(), $composer, 3120, 4);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }
   }
}
