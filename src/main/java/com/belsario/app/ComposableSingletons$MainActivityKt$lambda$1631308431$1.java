/*
 * Supplies parameterless composable content that passes 'Yearly' to E1_2.b. It calls
 * skipToGroupEnd() instead when the mask and the composer allow.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

final class ComposableSingletons$MainActivityKt$lambda$1631308431$1 implements Function2 {
   public static final ComposableSingletons$MainActivityKt$lambda$1631308431$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$1631308431$1();

   public ComposableSingletons$MainActivityKt$lambda$1631308431$1() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // $changed = 6 gives 6 & 3 = 2, so skipping depends on getSkipping(). 5 gives 1 and forces
      // the call.
      if (($changed & 3) != 2 || !((ComposerImpl)$composer).getSkipping()) {
         E1_2.b("Yearly", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
