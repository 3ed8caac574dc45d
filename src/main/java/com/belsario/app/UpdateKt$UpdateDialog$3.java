/*
 * Composable content for the update dialog's confirm button, which UpdateDialog builds for every
 * offer, forced or optional. Each run skips when Compose reports no change. Otherwise it remembers
 * a click action built from the context and passes it, with a fixed content lambda, to c1_2.g.
 * onOpenClick is a static entry point to the open step, AppUpdate.open.
 */
package com.belsario.app;

import M.c1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

final class UpdateKt$UpdateDialog$3 implements Function2 {
   final Context $ctx;

   public UpdateKt$UpdateDialog$3(Context $ctx) {
      this.$ctx = $ctx;
   }

   public final void invoke(Composer $composer, int $changed) {
      // Low bits equal to 2 mean the caller saw no change, so a composer that is already skipping
      // jumps past the group.
      if (($changed & 3) == 2) {
         ComposerImpl current = (ComposerImpl) $composer;
         if (current.getSkipping()) {
            current.skipToGroupEnd();
            return;
         }
      }

      final Context ctx = this.$ctx;
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startReplaceGroup(5004770);
      boolean ctxChanged = composer.changedInstance(ctx);
      Object remembered = composer.rememberedValue();
      // The click action is rebuilt only when the context instance differs or nothing has been
      // remembered yet, so recompositions reuse one object.
      if (ctxChanged || remembered == Composer.Companion.getEmpty()) {
         remembered = new UpdateButtonAction(ctx, 1);
         composer.updateRememberedValue(remembered);
      }

      Function0 onClick = (Function0) remembered;
      composer.endReplaceGroup();
      c1_2.g(onClick, null, false, null, null, null, ComposableSingletons$UpdateKt.INSTANCE.getLambda$114266421$app_release(), composer, 805306368, 510);
   }

   public static Unit onOpenClick(Context ctx) {
      return invoke$lambda$1$lambda$0(ctx);
   }

   private static final Unit invoke$lambda$1$lambda$0(Context ctx) {
      AppUpdate.INSTANCE.open(ctx);
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object o, Object o1) {
      this.invoke((Composer) o, ((Number) o1).intValue());
      return Unit.INSTANCE;
   }
}
