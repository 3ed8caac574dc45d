/*
 * Draws the update offer dialog from AppUpdate's current offer and registers itself for
 * recomposition. With no offer, UpdateDialog draws nothing. With an offer, it builds the dismiss
 * and confirm buttons from UpdateKt$UpdateDialog$1 and $3, a remembered dismiss action, a title
 * and a body, and passes them with the dialog properties to c1_2.a. Both exit paths close the
 * restart group once and register an UpdateRecompose block so Compose can call UpdateDialog again.
 * The static helpers at the end give other classes entry points to the recompose, put-off and open
 * steps.
 */
package com.belsario.app;

import M.E1_2;
import M.c1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.window.DialogProperties;

import X.f_2;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class UpdateKt {
   /**
    * Update offer dialog. An optional update can be put off with a dismiss button;
    * a forced update has no dismiss button and can't be dismissed by back press or
    * tapping outside.
    */
   public static final void UpdateDialog(final Context ctx, Composer $composer, final int $changed) {
      // A null ctx fails here, before any group is started.
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      ComposerImpl $composer_0 = (ComposerImpl) $composer;
      $composer_0.startRestartGroup(-1298516368);
      int $dirty = $changed;
      // When the caller hasn't already settled the ctx bits, they are filled in from the composer:
      // 4 if the context instance changed, 2 if it didn't.
      if (($changed & 6) == 0) {
         $dirty = $changed | ($composer_0.changedInstance(ctx) ? 4 : 2);
      }

      // Low bits of 2 mean nothing changed, so a skipping composer jumps to the group end without
      // reading the offer.
      if (($dirty & 3) == 2 && $composer_0.getSkipping()) {
         $composer_0.skipToGroupEnd();
      } else {
         // The offer is read on every pass that isn't skipped, so a new or cleared offer takes
         // effect on the next recomposition.
         AppUpdate.Info info = (AppUpdate.Info) AppUpdate.INSTANCE.getOffer().getValue();
         if (info == null) {
            // The group is closed here because the early return bypasses the close at the end;
            // each pass closes it exactly once.
            ScopeUpdateScope scope = $composer_0.endRestartGroup();
            if (scope != null) {
               UpdateRecompose block = new UpdateRecompose(ctx, $changed, 0);
               scope.updateScope(block);
               return;
            }

            return;
         }

         // An empty name adds nothing. A name "2.4" gives " (2.4)", so the optional text reads
         // "BelsaRio (2.4) is ready to install."
         final String nameTxt = info.getName().length() > 0 ? " (" + info.getName() + ")" : "";

         // Back press and outside taps can dismiss the dialog only when forced is false; the third
         // flag is always true.
         DialogProperties props = new DialogProperties(!info.getForced(), !info.getForced(), true);
         $composer_0.startReplaceGroup(1961268494);
         ComposableLambda dismissButton;
         // A forced offer passes null, so the dialog gets no dismiss button.
         if (info.getForced()) {
            dismissButton = null;
         } else {
            dismissButton = f_2.b(237879170, new UpdateKt$UpdateDialog$1(ctx), $composer_0);
         }

         $composer_0.endReplaceGroup();
         $composer_0.startReplaceGroup(-1633490746);
         // The non-short-circuit | runs both change checks on every pass; the dismiss action is
         // rebuilt when the offer or the context has changed.
         boolean changed = $composer_0.changed(info) | $composer_0.changedInstance(ctx);
         Object remembered = $composer_0.rememberedValue();
         if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new TwoArgAction(3, info, ctx);
            $composer_0.updateRememberedValue(remembered);
         }

         Function0 onDismiss = (Function0) remembered;
         $composer_0.endReplaceGroup();
         // The confirm button is built for every offer, forced or not.
         ComposableLambda confirmButton = f_2.b(758959288, new UpdateKt$UpdateDialog$3(ctx), $composer_0);
         ComposableLambda title = f_2.b(-782507844, new Function2() {
            @Override
            public Object invoke(Object o, Object o1) {
               invoke((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer $composer, int $changed) {
               if (($changed & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                  E1_2.b(info.getForced() ? "Update needed" : "A new version is available", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
               } else {
                  ((ComposerImpl) $composer).skipToGroupEnd();
               }
            }
         }, $composer_0);
         ComposableLambda text = f_2.b(-1167874627, new Function2() {
            @Override
            public Object invoke(Object o, Object o1) {
               invoke((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer $composer, int $changed) {
               if (($changed & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                  // For an optional offer named 2.4 with an empty note, the body is only the
                  // ready-to-install sentence; a non-empty note is appended after a blank line,
                  // for both kinds of offer.
                  E1_2.b((info.getForced() ? "This version of BelsaRio is too old to keep working. Update to the new version" + nameTxt + " to continue." : "BelsaRio" + nameTxt + " is ready to install.") + (!(info.getNote().length() > 0) ? "" : "\n\n" + info.getNote()), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
               } else {
                  ((ComposerImpl) $composer).skipToGroupEnd();
               }
            }
         }, $composer_0);
         c1_2.a(onDismiss, confirmButton, null, dismissButton, title, text, null, 0L, 0L, 0L, 0L, 0.0F, props, $composer_0, 1769520, 8084);
      }

      // The normal exit registers a recompose block of kind 1; the early exit above used kind 0.
      ScopeUpdateScope endScope = $composer_0.endRestartGroup();
      if (endScope != null) {
         UpdateRecompose block = new UpdateRecompose(ctx, $changed, 1);
         endScope.updateScope(block);
      }

   }

   /**
    * Both recompose bodies call UpdateDialog again with bit 1 ORed into $changed, passed through
    * updateChangedFlags, and ignore $force.
    */
   private static final Unit UpdateDialog$lambda$0(Context ctx, int $changed, Composer $composer, int $force) {
      UpdateDialog(ctx, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Dismissing a forced offer does nothing; later is recorded only for optional offers.
    */
   private static final Unit UpdateDialog$lambda$2$lambda$1(AppUpdate.Info info, Context ctx) {
      if (!info.getForced()) {
         AppUpdate.INSTANCE.later(ctx);
      }

      return Unit.INSTANCE;
   }

   private static final Unit UpdateDialog$lambda$3(Context ctx, int $changed, Composer $composer, int $force) {
      UpdateDialog(ctx, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * This re-enters UpdateDialog with the first $changed passed through RecomposeScopeImplKt.updateChangedFlags after OR-ing in 1.
    */
   public static Unit recomposeUpdateDialog(Context ctx, int $changed, Composer $composer, int $force) {
      return UpdateDialog$lambda$3(ctx, $changed, $composer, $force);
   }

   /**
    * The same re-entry as recomposeUpdateDialog, reached through the first recompose body.
    */
   public static Unit recomposeWithoutOffer(Context ctx, int $changed, Composer $composer, int $force) {
      return UpdateDialog$lambda$0(ctx, $changed, $composer, $force);
   }

   /**
    * Public entry point to the dismiss step, which does nothing for forced offers.
    */
   public static Unit laterIfOptional(AppUpdate.Info info, Context ctx) {
      return UpdateDialog$lambda$2$lambda$1(info, ctx);
   }

   /** Opens the offer's store page or download link. */
   public static Unit launchUpdate(AppUpdate.Info info, Context ctx) {
      AppUpdate.INSTANCE.open(ctx);
      return Unit.INSTANCE;
   }
}
