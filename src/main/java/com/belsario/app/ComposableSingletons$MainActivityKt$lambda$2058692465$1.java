package com.belsario.app;

import M.n0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

/**
 * 'Remove' icon under key 2058692465. It draws CloseKt.getClose(Icons.Filled.INSTANCE), the same source as the 'Close' icon, so
 * only the description and the getMUTED() colour tell them apart.
 */
final class ComposableSingletons$MainActivityKt$lambda$2058692465$1 implements Function2 {
   public static final ComposableSingletons$MainActivityKt$lambda$2058692465$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$2058692465$1();

   public ComposableSingletons$MainActivityKt$lambda$2058692465$1() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      if (($changed & 3) != 2 || !((ComposerImpl)$composer).getSkipping()) {
         n0.a(CloseKt.getClose(Icons.Filled.INSTANCE), "Remove", null, MainActivityKt.getMUTED(), $composer, 3120, 4);
      } else {
         ((ComposerImpl)$composer).skipToGroupEnd();
      }

   }
}
