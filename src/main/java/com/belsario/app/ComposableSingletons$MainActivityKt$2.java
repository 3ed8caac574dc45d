/*
 * Supplies parameterless composable content that passes 'Google sign-in' to E1_2.b through the
 * composer.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

final class ComposableSingletons$MainActivityKt$2 implements Function2 {
   public static final ComposableSingletons$MainActivityKt$2 INSTANCE = new ComposableSingletons$MainActivityKt$2();

   public ComposableSingletons$MainActivityKt$2() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // The Object overload serves callers holding a plain Function2. It unboxes the mask, calls
      // the typed overload and returns Unit.INSTANCE.
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // When the check fails, skipToGroupEnd() leaves the previously emitted content of this group
      // in place.
      if (($changed & 3) != 2 || !((ComposerImpl)$composer).getSkipping()) {
         E1_2.b("Google sign-in", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
