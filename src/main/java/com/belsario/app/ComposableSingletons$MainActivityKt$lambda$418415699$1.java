/*
 * Supplies button-row content that passes 'Remove' to E1_2.b together with
 * MainActivityKt.getDOWN(), as the 'Delete my account' label and one 'Clear' label do.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class ComposableSingletons$MainActivityKt$lambda$418415699$1 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$lambda$418415699$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$418415699$1();

   public ComposableSingletons$MainActivityKt$lambda$418415699$1() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // The skipping case is $changed masked to 16 with getSkipping() true.
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         // The getDOWN() argument comes with 390 and 131066 at the end, instead of the 6 and
         // 131070 of plain labels.
         E1_2.b("Remove", null, MainActivityKt.getDOWN(), 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 390, 0, 131066);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
