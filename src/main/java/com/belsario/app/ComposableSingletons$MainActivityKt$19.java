/*
 * Supplies parameterless composable content that passes the question 'Delete your account?' to
 * E1_2.b, or skips to the group end when allowed.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

final class ComposableSingletons$MainActivityKt$19 implements Function2 {
   public static final ComposableSingletons$MainActivityKt$19 INSTANCE = new ComposableSingletons$MainActivityKt$19();

   public ComposableSingletons$MainActivityKt$19() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // Any $changed whose low two bits are not binary 10, such as 1 or 3, forces the call
      // whatever getSkipping() returns.
      if (($changed & 3) != 2 || !((ComposerImpl)$composer).getSkipping()) {
         E1_2.b("Delete your account?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
