/*
 * Supplies parameterless composable content that passes the Material filled Close icon, the
 * description 'Close' and MainActivityKt.getFG() to n0.a. It calls skipToGroupEnd() instead when
 * allowed.
 */
package com.belsario.app;

import M.n0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

final class ComposableSingletons$MainActivityKt$lambda$760345811$1 implements Function2 {
   public static final ComposableSingletons$MainActivityKt$lambda$760345811$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$760345811$1();

   public ComposableSingletons$MainActivityKt$lambda$760345811$1() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // $changed = 2 allows a skip if getSkipping() is true.
      if (($changed & 3) != 2 || !((ComposerImpl)$composer).getSkipping()) {
         // No cache field is kept here, because CloseKt.getClose(Icons.Filled.INSTANCE) supplies
         // the vector from the Material icons library.
         n0.a(CloseKt.getClose(Icons.Filled.INSTANCE), "Close", null, MainActivityKt.getFG(), $composer, 3120, 4);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
