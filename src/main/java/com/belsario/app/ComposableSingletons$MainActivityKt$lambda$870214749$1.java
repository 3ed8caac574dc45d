/*
 * Supplies button-row content that passes 'Write the e-mail' to E1_2.b with
 * MainActivityKt.getDOWN(). It calls skipToGroupEnd() instead when skipping is permitted.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class ComposableSingletons$MainActivityKt$lambda$870214749$1 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$lambda$870214749$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$870214749$1();

   public ComposableSingletons$MainActivityKt$lambda$870214749$1() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
      // A null receiver throws here, naming '$this$TextButton'.
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // $changed = 1 masks to 1, not 16, so the call runs.
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         // As with the other getDOWN() labels, the trailing ints are 390, 0 and 131066.
         E1_2.b("Write the e-mail", null, MainActivityKt.getDOWN(), 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 390, 0, 131066);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
