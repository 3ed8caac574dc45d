/*
 * Supplies RowScope-receiving composable content that hands the text 'Use this server' to E1_2.b
 * with the composer. It calls skipToGroupEnd() instead when the change mask and getSkipping()
 * allow a skip.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class ComposableSingletons$MainActivityKt$10 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$10 INSTANCE = new ComposableSingletons$MainActivityKt$10();

   public ComposableSingletons$MainActivityKt$10() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      // The receiver is cast to RowScope and the third argument is unboxed from Number before the
      // typed invoke runs. Wrong types fail here with ClassCastException.
      invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // For $changed = 16, 16 & 17 gives 16, so the label is drawn only when getSkipping() returns false.
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         E1_2.b("Use this server", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
