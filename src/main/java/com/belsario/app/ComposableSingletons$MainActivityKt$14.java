/*
 * Supplies button-row content that passes 'Manage in Google Play' to E1_2.b, or skips to the group
 * end when the composer allows.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class ComposableSingletons$MainActivityKt$14 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$14 INSTANCE = new ComposableSingletons$MainActivityKt$14();

   public ComposableSingletons$MainActivityKt$14() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      // The casts happen before the typed call, so a receiver that is not a RowScope fails with
      // ClassCastException rather than reaching the null check.
      invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
      // A null receiver throws from checkNotNullParameter, naming '$this$TextButton', before any
      // composer work.
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // If bits 0 and 4 of $changed are not exactly 0 and 1, the label is drawn whatever getSkipping()
      // returns.
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         E1_2.b("Manage in Google Play", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
