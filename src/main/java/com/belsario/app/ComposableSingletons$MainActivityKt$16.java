/*
 * Supplies button-row content that passes 'Privacy policy' to E1_2.b, with TextUnitKt.getSp(12) as
 * the fourth argument.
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
 * 'Privacy policy' label with TextUnitKt.getSp(12), under key -2141137820. lambda$1739131986 draws an
 * identical label under its own key.
 */
final class ComposableSingletons$MainActivityKt$16 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$16 INSTANCE = new ComposableSingletons$MainActivityKt$16();

   public ComposableSingletons$MainActivityKt$16() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      // Returns Unit.INSTANCE so that callers going through the Function3 interface get a value
      // back.
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         // The sp value replaces the 0L that plain labels pass. With it, the trailing ints change
         // from 6 and 131070 to 3078 and 131062, as in the other getSp(12) calls here.
         E1_2.b("Privacy policy", null, 0L, TextUnitKt.getSp(12), null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 3078, 0, 131062);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
