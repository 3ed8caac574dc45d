/*
 * onUpdate initializes Config, paints the widgets from cached quotes, then calls goAsync and
 * starts a thread whose MultiArgAction of kind 1 leads to onUpdateTask. That task fetches quotes
 * for as many symbols as there are rows, caches them, repaints, and finishes the pending broadcast
 * on every exit. draw builds one RemoteViews for all given widget ids from the first watchlist
 * symbols and whatever quotes it is given. refreshAll repaints from the cache alone, without
 * fetching.
 */
package com.belsario.app;

import kotlin.collections.CollectionsKt;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.Map;

import kotlin.concurrent.ThreadsKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Watchlist home-screen widget: the top five watched symbols with the last price
 * and change, and a tap-to-open line. It draws from cached quotes at once and
 * then refreshes them in the background.
 */
public final class WatchlistWidget extends AppWidgetProvider {
   public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
   public static final int $stable = 8;
   /**
    * Row view ids; their count, five, caps both the rows drawn and the symbols fetched.
    */
   private static final int[] ROWS;

   @Override
   public void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids) {
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      Intrinsics.checkNotNullParameter(mgr, "mgr");
      Intrinsics.checkNotNullParameter(ids, "ids");
      // Config must be ready before Watchlist reads preferences; it is given the application
      // context.
      Config.INSTANCE.init(ctx.getApplicationContext());
      WatchlistWidget.Companion.draw(ctx, mgr, ids, Watchlist.INSTANCE.cachedQuotes());
      // goAsync keeps the broadcast pending after onUpdate returns, until the thread calls finish.
      BroadcastReceiver.PendingResult pr = this.goAsync();
      // The thread starts at once and is not a daemon; a priority of -1 leaves its priority
      // unchanged.
      ThreadsKt.thread(true, false, null, "sc-widget", -1, new MultiArgAction(ctx, mgr, ids, pr, 1));
   }

   private static final Unit onUpdate$lambda$0(Context ctx, AppWidgetManager mgr, int[] ids, BroadcastReceiver.PendingResult pr) {
      try {
         Quotes q = Api.INSTANCE.quotes(CollectionsKt.take(Watchlist.INSTANCE.all(), WatchlistWidget.ROWS.length));
         // The cache is written before the repaint, so a later refreshAll shows the same prices.
         Watchlist.INSTANCE.cacheQuotes(q);
         WatchlistWidget.Companion.draw(ctx, mgr, ids, q);
      } catch (Exception e) {
         // A failed refresh leaves the cached rows on screen.
      } finally {
         // finish runs on every exit from the try, including a thrown Error, so the broadcast is
         // released once.
         pr.finish();
      }

      return Unit.INSTANCE;
   }

   public static Unit onUpdateTask(Context ctx, AppWidgetManager mgr, int[] ids, BroadcastReceiver.PendingResult pr) {
      return onUpdate$lambda$0(ctx, mgr, ids, pr);
   }

   /** For Kotlin callers: redraws every widget from the cached quotes. */
   public static void refreshAll(Context ctx) {
      Companion.refreshAll(ctx);
   }

   static {
      ROWS = new int[]{R.id.w_row0, R.id.w_row1, R.id.w_row2, R.id.w_row3, R.id.w_row4};
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Looks up every placed instance of this widget; if there are none, nothing is drawn and the
       * watchlist is not read.
       */
      public final void refreshAll(Context ctx) {
         Intrinsics.checkNotNullParameter(ctx, "ctx");
         AppWidgetManager mgr = AppWidgetManager.getInstance(ctx);
         int[] widgetIds = mgr.getAppWidgetIds(new ComponentName(ctx, WatchlistWidget.class));
         Intrinsics.checkNotNull(widgetIds);
         int[] ids = widgetIds;
         if (!(ids.length == 0)) {
            this.draw(ctx, mgr, ids, Watchlist.INSTANCE.cachedQuotes());
         }

      }

      public final void draw(Context ctx, AppWidgetManager mgr, int[] ids, Quotes quotes) {
         Intrinsics.checkNotNullParameter(ctx, "ctx");
         Intrinsics.checkNotNullParameter(mgr, "mgr");
         Intrinsics.checkNotNullParameter(ids, "ids");
         List syms = CollectionsKt.take(Watchlist.INSTANCE.all(), WatchlistWidget.ROWS.length);
         RemoteViews views = new RemoteViews(ctx.getPackageName(), R.layout.widget_watchlist);
         int[] rowIds = WatchlistWidget.ROWS;
         int rowCount = rowIds.length;
         int idx = 0;

         for (int r = 0; r < rowCount; ++r) {
            int row = rowIds[r];
            int pos = idx;
            ++idx;
            // Rows past the end of the watchlist get empty text; with three symbols, rows 3 and 4
            // are blank.
            String sym = pos >= 0 && pos < syms.size() ? (String) syms.get(pos) : null;
            if (sym == null) {
               views.setTextViewText(row, "");
            } else {
               // Quotes are keyed by the full symbol, prefix included, while the display drops the
               // prefix.
               Map<String, Quote> quoteRows = quotes != null ? quotes.getRows() : null;
               Quote q = quoteRows != null ? quoteRows.get(sym) : null;
               // NSE:BANKNIFTY shows as BANKNIFTY; a symbol with no colon is kept whole, then cut
               // to ten characters.
               String symText = StringsKt.take(StringsKt.substringAfter(sym, ':', sym), 10);
               // Pad the symbol column to ten characters.
               CharSequence paddedSym;
               // After take the text is at most ten characters long, so this branch covers exactly
               // ten.
               if (10 <= symText.length()) {
                  paddedSym = symText.subSequence(0, symText.length());
               } else {
                  StringBuilder builder = new StringBuilder(10);
                  builder.append((CharSequence) symText);
                  for (int k = symText.length(); k < 10; k++) {
                     builder.append(' ');
                  }
                  paddedSym = builder;
               }
               // The columns are ten characters for the symbol, ten for the right-aligned price
               // and seven for the right-aligned change, separated by single spaces.
               views.setTextViewText(row, paddedSym.toString() + " "
                       + StringsKt.padStart(ScAppKt.fmtPrice(q != null ? q.getClose() : null), 10, ' ') + " "
                       + StringsKt.padStart(ScAppKt.fmtChange(q != null ? q.getChange() : null), 7, ' '));
               // A missing quote or change counts as zero and gets the non-negative color; only a
               // change below zero gets the other color.
               double change = q != null && q.getChange() != null ? q.getChange() : 0.0;
               int color = change < 0.0 ? -1092784 : -14244198;
               views.setTextColor(row, color);
            }
         }

         // Without quotes the footer is just the tap prompt.
         String age = quotes != null ? "Prices " + ScAppKt.ageText(quotes.getTime()) + " - tap to open" : "Tap to open";
         views.setTextViewText(R.id.w_age, age);
         // A tap opens MainActivity with the tab extra set to watch.
         Intent openIntent = (new Intent(ctx, MainActivity.class)).putExtra("tab", "watch");
         PendingIntent pending = PendingIntent.getActivity(ctx, 77, openIntent, 67108864);
         views.setOnClickPendingIntent(R.id.w_root, pending);
         // The same views go to every id in ids.
         mgr.updateAppWidget(ids, views);
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
