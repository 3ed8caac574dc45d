/*
 * Supplies LazyItemScope content that passes 'Nothing yet.' to E1_2.b together with
 * MainActivityKt.getMUTED() and TextUnitKt.getSp(12). It skips to the group end instead when
 * allowed.
 */
package com.belsario.app;

import M.E1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * 'Nothing yet.' text for an item scope of type LazyItemScope rather than RowScope. Kept under key
 * 1291725779.
 */
final class ComposableSingletons$MainActivityKt$lambda$1291725779$1 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$lambda$1291725779$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$1291725779$1();

   public ComposableSingletons$MainActivityKt$lambda$1291725779$1() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      // Here the bridge casts the receiver to LazyItemScope, so passing a RowScope throws
      // ClassCastException, although the other lambdas in this package accept one.
      invoke((LazyItemScope)receiver, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   /**
    * The trailing values 3462 and 131058 go with the two non-default arguments. Calls with
    * getSp(12) alone pass 3078 and 131062.
    */
   public final void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$item, "$this$item");
      // This uses the same mask 17 as the RowScope lambdas: $changed = 16 with getSkipping() true
      // reaches skipToGroupEnd().
      if (($changed & 17) != 16 || !((ComposerImpl)$composer).getSkipping()) {
         // The only label here that uses both getMUTED() and TextUnitKt.getSp(12).
         E1_2.b("Nothing yet.", null, MainActivityKt.getMUTED(), TextUnitKt.getSp(12), null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 3462, 0, 131058);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
