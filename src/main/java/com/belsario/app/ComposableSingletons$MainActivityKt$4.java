/*
 * Supplies parameterless composable content that passes the question 'Clear the Inbox?' to E1_2.b,
 * or calls skipToGroupEnd() when allowed.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

final class ComposableSingletons$MainActivityKt$4 implements Function2 {
   public static final ComposableSingletons$MainActivityKt$4 INSTANCE = new ComposableSingletons$MainActivityKt$4();

   public ComposableSingletons$MainActivityKt$4() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // As written, getSkipping() and skipToGroupEnd() are reached through a cast to ComposerImpl.
      // A Composer of any other class throws ClassCastException here.
      if (($changed & 3) != 2 || !((ComposerImpl)$composer).getSkipping()) {
         E1_2.b("Clear the Inbox?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
