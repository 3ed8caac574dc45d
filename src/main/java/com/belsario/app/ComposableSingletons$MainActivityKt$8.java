/*
 * Supplies parameterless composable content that passes 'Drawings' with TextUnitKt.getSp(12) to
 * E1_2.b, or skips to the group end when allowed.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * 'Drawings' with TextUnitKt.getSp(12), under key -1547008880. $11 draws the same word without it.
 */
final class ComposableSingletons$MainActivityKt$8 implements Function2 {
   public static final ComposableSingletons$MainActivityKt$8 INSTANCE = new ComposableSingletons$MainActivityKt$8();

   public ComposableSingletons$MainActivityKt$8() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // There is no receiver here, so mask 3 is tested rather than 17.
      if (($changed & 3) != 2 || !((ComposerImpl)$composer).getSkipping()) {
         // With the sp argument set, the trailing ints are 3078 and 131062 instead of 6 and
         // 131070.
         E1_2.b("Drawings", null, 0L, TextUnitKt.getSp(12), null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 3078, 0, 131062);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
