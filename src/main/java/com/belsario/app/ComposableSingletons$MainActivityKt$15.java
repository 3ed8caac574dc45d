/*
 * Supplies content for a Button's RowScope that passes 'Upgrade' to E1_2.b. It calls
 * skipToGroupEnd() instead when the mask and the composer allow a skip.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class ComposableSingletons$MainActivityKt$15 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$15 INSTANCE = new ComposableSingletons$MainActivityKt$15();

   public ComposableSingletons$MainActivityKt$15() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   /**
    * The receiver is named '$this$Button' rather than '$this$TextButton', yet the body has the
    * same check-then-call shape as the TextButton lambdas.
    */
   public final void invoke(RowScope $this$Button, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
      // With $changed = 0 the masked value is 0, not 16, so the call runs on a first pass.
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         E1_2.b("Upgrade", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
