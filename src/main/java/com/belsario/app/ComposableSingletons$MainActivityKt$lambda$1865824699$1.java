/*
 * Supplies button-row content that passes 'Terms' to E1_2.b with TextUnitKt.getSp(12). It calls
 * skipToGroupEnd() instead when the mask and the composer allow.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * 'Terms' with TextUnitKt.getSp(12), under key 1865824699. It duplicates $3 but is stored and looked up
 * separately.
 */
final class ComposableSingletons$MainActivityKt$lambda$1865824699$1 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$lambda$1865824699$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$1865824699$1();

   public ComposableSingletons$MainActivityKt$lambda$1865824699$1() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // Skipping needs both $changed & 17 == 16 and getSkipping() true. For 18 the masked value is
      // 16; for 19 it is 17.
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         // Changing the text, the size or the trailing ints here does not affect $3, whose code is
         // a separate copy.
         E1_2.b("Terms", null, 0L, TextUnitKt.getSp(12), null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 3078, 0, 131062);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
