/*
 * Supplies button-row content that passes 'Keep' to E1_2.b, after a null check on the RowScope
 * receiver.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class ComposableSingletons$MainActivityKt$22 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$22 INSTANCE = new ComposableSingletons$MainActivityKt$22();

   public ComposableSingletons$MainActivityKt$22() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      // Argument order matters: the receiver comes first, then the composer, then the boxed mask.
      invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // For $changed = 16 with getSkipping() true, the else branch calls skipToGroupEnd() and
      // E1_2.b is not reached.
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         E1_2.b("Keep", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
