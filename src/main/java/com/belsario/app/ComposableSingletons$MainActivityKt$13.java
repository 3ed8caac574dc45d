package com.belsario.app;

import M.E1_2;

import P.m_2;
import P.q_2;

import kotlin.jvm.functions.Function3;
import y.S_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 'Delete my account' label, kept under key -2071543854.
 */
final class ComposableSingletons$MainActivityKt$13 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$13 INSTANCE = new ComposableSingletons$MainActivityKt$13();

   public ComposableSingletons$MainActivityKt$13() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      invoke((S_2)receiver, (m_2)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(S_2 $this$TextButton, m_2 $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      if (($changed & 17) != 16 || !((q_2)$composer).x()) {
         // The colour comes from MainActivityKt.getDOWN(). 'Remove', 'Clear' (776826987) and
         // 'Write the e-mail' use the same source.
         E1_2.b("Delete my account", null, MainActivityKt.getDOWN(), 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 390, 0, 131066);
      } else {
         ((q_2)$composer).L();
      }

   }
}
