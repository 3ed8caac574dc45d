/*
 * Supplies button-row content that passes 'OK' to E1_2.b through the composer, after checking that
 * the RowScope receiver is non-null.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class ComposableSingletons$MainActivityKt$12 implements Function3 {
   /**
    * A single shared instance. The class holds no state, so reusing it across compositions changes
    * nothing.
    */
   public static final ComposableSingletons$MainActivityKt$12 INSTANCE = new ComposableSingletons$MainActivityKt$12();

   public ComposableSingletons$MainActivityKt$12() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
      // The receiver is only handed to Intrinsics.checkNotNullParameter with its parameter name. Nothing else reads it.
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // Worked case: $changed = 17 gives 17 & 17 = 17, not 16, so the text call runs even if
      // getSkipping() is true.
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         E1_2.b("OK", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
