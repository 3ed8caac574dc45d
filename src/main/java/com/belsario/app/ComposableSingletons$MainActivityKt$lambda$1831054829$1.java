package com.belsario.app;

import K1.k_2;

import M.n0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import i0.P_2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorKt;

/**
 * Edit icon body under key 1831054829. The built vector is stored in L1.a_2.a and reused on later
 * calls.
 */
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
         o0.e_2 icon = L1.a_2.a;
         if (icon == null) {
            o0.d_2 builder = new o0.d_2("Filled.Edit", false);
            int fillType = VectorKt.getDefaultFillType();
            P_2 fill = new P_2(i0.u_2.b);
            k_2 pathBuilder = new k_2(3);
            pathBuilder.h(3.0F, 17.25F);
            // This node is added straight to pathBuilder.a rather than through a builder method.
            // It still lands in order between h() and e().
            pathBuilder.a.add(new o0.s_2(21.0F));
            pathBuilder.e(3.75F);
            pathBuilder.f(17.81F, 9.94F);
            pathBuilder.g(-3.75F, -3.75F);
            pathBuilder.f(3.0F, 17.25F);
            pathBuilder.b();
            // The second sub-path begins only after b() has closed the first. Both end up in the
            // one list passed to o0.d_2.a.
            pathBuilder.h(20.71F, 7.04F);
            pathBuilder.d(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
            pathBuilder.g(-2.34F, -2.34F);
            pathBuilder.d(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
            pathBuilder.g(-1.83F, 1.83F);
            pathBuilder.g(3.75F, 3.75F);
            pathBuilder.g(1.83F, -1.83F);
            pathBuilder.b();
            o0.d_2.a(builder, pathBuilder.a, fill);
            icon = builder.b();
            L1.a_2.a = icon;
         }

         n0.a(icon, null, androidx.compose.foundation.layout.c_2.h(Modifier.Companion, 14), 0L, $composer, 432, 8);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }
   }
}
