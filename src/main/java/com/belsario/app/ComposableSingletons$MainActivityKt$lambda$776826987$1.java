/*
 * Supplies button-row content that passes 'Clear' to E1_2.b with MainActivityKt.getDOWN(), where
 * $5 and lambda$1641783107$1 pass 0L in that slot.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class ComposableSingletons$MainActivityKt$lambda$776826987$1 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$lambda$776826987$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$776826987$1();

   public ComposableSingletons$MainActivityKt$lambda$776826987$1() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // $changed = 48 masks to 16, so getSkipping() decides.
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         // The getDOWN() slot is paired with 390 and 131066 at the end, as in the 'Remove' and
         // 'Delete my account' labels.
         E1_2.b("Clear", null, MainActivityKt.getDOWN(), 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 390, 0, 131066);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
