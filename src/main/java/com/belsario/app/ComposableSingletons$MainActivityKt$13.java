/*
 * Supplies button-row content that passes 'Delete my account' to E1_2.b. It differs from the plain
 * labels by passing MainActivityKt.getDOWN() as the third argument.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class ComposableSingletons$MainActivityKt$13 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$13 INSTANCE = new ComposableSingletons$MainActivityKt$13();

   public ComposableSingletons$MainActivityKt$13() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         // This call passes getDOWN(), 390 and 131066 where plain labels pass 0L, 6 and 131070, so
         // these three values differ together.
         E1_2.b("Delete my account", null, MainActivityKt.getDOWN(), 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 390, 0, 131066);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
