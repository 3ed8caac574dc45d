/*
 * Supplies parameterless composable content that passes a long sentence about sign-in to E1_2.b.
 * It calls skipToGroupEnd() instead when the mask and the composer allow.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

final class ComposableSingletons$MainActivityKt$6 implements Function2 {
   public static final ComposableSingletons$MainActivityKt$6 INSTANCE = new ComposableSingletons$MainActivityKt$6();

   public ComposableSingletons$MainActivityKt$6() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      if (($changed & 3) != 2 || !((ComposerImpl)$composer).getSkipping()) {
         // The whole message is one string literal. The other arguments are the same defaults the
         // short labels use, so editing this string changes only the text.
         E1_2.b("Google does not allow its sign-in inside apps' chart views. In this version, sign in with your user name or email and password. Google sign-in in the app comes in the next version.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
