/*
 * Supplies parameterless composable content that passes 'Add a symbol: RELIANCE, NIFTY, BTCUSDT'
 * to E1_2.b. It calls skipToGroupEnd() instead when skipping is allowed.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

final class ComposableSingletons$MainActivityKt$17 implements Function2 {
   public static final ComposableSingletons$MainActivityKt$17 INSTANCE = new ComposableSingletons$MainActivityKt$17();

   public ComposableSingletons$MainActivityKt$17() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // $changed = 2 permits a skip only if getSkipping() is also true. Otherwise the text call
      // runs.
      if (($changed & 3) != 2 || !((ComposerImpl)$composer).getSkipping()) {
         E1_2.b("Add a symbol: RELIANCE, NIFTY, BTCUSDT", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
