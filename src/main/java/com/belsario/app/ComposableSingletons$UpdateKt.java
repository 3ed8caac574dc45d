/*
 * Holds two ComposableLambdaImpl wrappers, with keys 2537215 and 114266421, around the 'Later' and
 * 'Update' singletons. The static initializer creates them, and the two getters hand them out.
 */
package com.belsario.app;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons$UpdateKt {
   public static final ComposableSingletons$UpdateKt INSTANCE = new ComposableSingletons$UpdateKt();
   private static Function3 lambda$2537215;
   private static Function3 lambda$114266421;

   public final Function3 getLambda$114266421$app_release() {
      return lambda$114266421;
   }

   public final Function3 getLambda$2537215$app_release() {
      return lambda$2537215;
   }

   static {
      // The static block runs before either getter can be called, so both getters return non-null
      // wrappers.
      lambda$2537215 = new ComposableLambdaImpl(2537215, false, ComposableSingletons$UpdateKt$lambda$2537215$1.INSTANCE);
      lambda$114266421 = new ComposableLambdaImpl(114266421, false, ComposableSingletons$UpdateKt$lambda$114266421$1.INSTANCE);
   }
}
