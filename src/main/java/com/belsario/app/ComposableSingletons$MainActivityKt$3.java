/*
 * Supplies button-row content that passes 'Terms' to E1_2.b, with TextUnitKt.getSp(12) in the
 * fourth argument slot. It skips to the group end instead when allowed.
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
 * 'Terms' with TextUnitKt.getSp(12), under key -1379290309. It is identical to lambda$1865824699, but each
 * is kept under its own key.
 */
final class ComposableSingletons$MainActivityKt$3 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$3 INSTANCE = new ComposableSingletons$MainActivityKt$3();

   public ComposableSingletons$MainActivityKt$3() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // $changed = 16 with getSkipping() false still runs the call, because both conditions must
      // hold to skip.
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         // Alongside the sp argument, this call passes 3078 and 131062 where plain labels pass 6
         // and 131070.
         E1_2.b("Terms", null, 0L, TextUnitKt.getSp(12), null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 3078, 0, 131062);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
