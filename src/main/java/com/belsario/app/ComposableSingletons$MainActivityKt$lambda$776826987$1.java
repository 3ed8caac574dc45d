package com.belsario.app;

import M.E1_2;

import P.m_2;
import P.q_2;

import kotlin.jvm.functions.Function3;
import y.S_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 'Clear' coloured by getDOWN(), under key 776826987. $5 and lambda$1641783107 draw 'Clear'
 * without that colour.
 */
final class ComposableSingletons$MainActivityKt$lambda$776826987$1 implements Function3 {
   public static final ComposableSingletons$MainActivityKt$lambda$776826987$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda$776826987$1();

   public ComposableSingletons$MainActivityKt$lambda$776826987$1() {
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      invoke((S_2)receiver, (m_2)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(S_2 $this$TextButton, m_2 $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      if (($changed & 17) != 16 || !((q_2)$composer).x()) {
         E1_2.b("Clear", null, MainActivityKt.getDOWN(), 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 390, 0, 131066);
      } else {
         ((q_2)$composer).L();
      }

   }
}
