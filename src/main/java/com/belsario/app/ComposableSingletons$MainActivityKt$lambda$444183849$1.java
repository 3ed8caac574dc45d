/*
 * Supplies button-row content that passes 'Keep' to E1_2.b. $22 has the same body under a
 * different class.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class ComposableSingletons$MainActivityKt$lambda$444183849$1 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$lambda$444183849$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$444183849$1();

   public ComposableSingletons$MainActivityKt$lambda$444183849$1() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // For $changed = 17 the masked value is 17, so the text call runs whatever getSkipping()
      // returns.
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         // The text and arguments match $22, so a change meant for both must be made in both
         // classes.
         E1_2.b("Keep", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
