package com.belsario.app;

import M.n0;

import P.m_2;
import P.q_2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * 'Close' icon under key 760345811. It uses getFG() where the 'Remove' icon uses getMUTED().
 */
final class ComposableSingletons$MainActivityKt$lambda$760345811$1 implements Function2 {
   public static final ComposableSingletons$MainActivityKt$lambda$760345811$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$760345811$1();

   public ComposableSingletons$MainActivityKt$lambda$760345811$1() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((m_2)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(m_2 $composer, int $changed) {
      if (($changed & 3) != 2 || !((q_2)$composer).x()) {
         n0.a(J3.d_2.y(), "Close", null, MainActivityKt.getFG(), $composer, 3120, 4);
      } else {
         ((q_2)$composer).L();
      }

   }
}
