/*
 * Supplies content for a Button's RowScope that passes 'Try again' to E1_2.b. It calls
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

final class ComposableSingletons$MainActivityKt$9 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$9 INSTANCE = new ComposableSingletons$MainActivityKt$9();

   public ComposableSingletons$MainActivityKt$9() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$Button, Composer $composer, int $changed) {
      // Throws with the name '$this$Button' if the receiver is null, before the composer is
      // touched.
      Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
      // $changed = 16 with getSkipping() true leads to the else branch. Any other combination
      // reaches the text call.
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         E1_2.b("Try again", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
