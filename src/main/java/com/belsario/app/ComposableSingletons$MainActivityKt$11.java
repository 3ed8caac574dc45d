/*
 * Provides a parameterless composable lambda, taking only a Composer and a change mask, that
 * passes 'Drawings' to E1_2.b. It calls skipToGroupEnd() instead when the mask check passes and
 * getSkipping() is true.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Plain 'Drawings' title under key -1718252273. $8 draws the same word but also passes
 * TextUnitKt.getSp(12), so the two are not interchangeable.
 */
final class ComposableSingletons$MainActivityKt$11 implements Function2 {
   public static final ComposableSingletons$MainActivityKt$11 INSTANCE = new ComposableSingletons$MainActivityKt$11();

   public ComposableSingletons$MainActivityKt$11() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // With no receiver, only bits 0 and 1 are tested. $changed = 6 gives 6 & 3 = 2, which allows
      // a skip, while 7 gives 3 and forces the call.
      if (($changed & 3) != 2 || !((ComposerImpl)$composer).getSkipping()) {
         E1_2.b("Drawings", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
