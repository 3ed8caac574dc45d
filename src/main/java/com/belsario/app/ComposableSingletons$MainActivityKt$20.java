/*
 * Supplies content for a Button's RowScope that passes 'Unlock' to E1_2.b. It calls
 * skipToGroupEnd() instead when the change mask and getSkipping() allow.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class ComposableSingletons$MainActivityKt$20 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$20 INSTANCE = new ComposableSingletons$MainActivityKt$20();

   public ComposableSingletons$MainActivityKt$20() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      invoke((RowScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   /**
    * Returns nothing. The bridge above returns Unit.INSTANCE in every case.
    */
   public final void invoke(RowScope $this$Button, Composer $composer, int $changed) {
      // The null check runs before the mask test, so a null receiver throws even on a pass that
      // would otherwise have skipped.
      Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         // Passes the same trailing values 6, 0 and 131070 as the other plain labels that use
         // default arguments.
         E1_2.b("Unlock", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
