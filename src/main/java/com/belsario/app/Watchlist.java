/*
 * Keeps the watched symbols as a JSON array string under the "watch" preference, and the last
 * fetched quotes as a JSON object under "quotes". all reads the list and falls back to five
 * built-in symbols when nothing has been saved. add, remove and move each read the whole list,
 * change a copy and write it back through save, which drops duplicates. Preferences come from
 * Config, which WatchlistWidget initializes before calling in here.
 */
package com.belsario.app;

import kotlin.collections.CollectionsKt;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.Collection;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** The watchlist: saved symbols kept in preferences, plus a cache of their last quotes. */
public final class Watchlist {
   public static final Watchlist INSTANCE = new Watchlist();

   private static final List<String> DEFAULT = CollectionsKt.listOf(new String[]{"NSE:NIFTY", "NSE:BANKNIFTY", "NSE:RELIANCE", "NSE:HDFCBANK", "BINANCE:BTCUSDT"});
   public static final int $stable = 8;

   private Watchlist() {
   }

   public final List<String> all() {
      try {
         // Only a missing key yields the defaults; a saved empty array gives an empty list.
         String raw = Config.INSTANCE.prefs().getString("watch", (String) null);
         if (raw == null) {
            return DEFAULT;
         } else {
            JSONArray arr = new JSONArray(raw);
            IntRange range = RangesKt.until(0, arr.length());
            ArrayList<String> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();

            while (iterator.hasNext()) {
               result.add(arr.getString(((IntIterator) iterator).nextInt()));
            }

            return result;
         }
      } catch (Throwable undeclared$) {
         // A malformed saved value comes out here as the original JSONException, thrown unchecked.
         throw rethrow$(undeclared$);
      }
   }

   private final void save(List<String> list) {
      SharedPreferences prefs = Config.INSTANCE.prefs();
      SharedPreferences.Editor editor = prefs.edit();
      Intrinsics.checkNotNullParameter(list, "<this>");
      // LinkedHashSet keeps first-seen order, so [A, B, A] is stored as [A, B].
      List unique = CollectionsKt.toList(new LinkedHashSet(list));
      // apply writes to disk in the background, but later reads in this process already see the
      // new list.
      editor.putString("watch", (new JSONArray(unique)).toString()).apply();
   }

   public final void add(String sym) {
      Intrinsics.checkNotNullParameter(sym, "sym");
      List cur = this.all();
      // A new symbol goes to the end; a symbol already present leaves the stored list untouched.
      if (!cur.contains(sym)) {
         this.save(CollectionsKt.plus(cur, sym));
      }
   }

   public final void remove(String sym) {
      Intrinsics.checkNotNullParameter(sym, "sym");
      // This always writes, so removing one default symbol before anything was saved stores the
      // remaining four.
      this.save(CollectionsKt.minus(this.all(), sym));
   }

   /**
    * dir is an offset: move(C, -1) on [A, B, C] finds i=2 and j=1, removes C and reinserts it to
    * give [A, C, B]. A missing symbol or a target outside the list changes nothing.
    */
   public final void move(String sym, int dir) {
      Intrinsics.checkNotNullParameter(sym, "sym");
      List list = CollectionsKt.toMutableList((Collection) this.all());
      int i = list.indexOf(sym);
      int j = i + dir;
      if (i >= 0 && j >= 0 && j < list.size()) {
         list.remove(i);
         list.add(j, sym);
         this.save(list);
      }
   }

   public final void cacheQuotes(Quotes q) throws JSONException {
      Intrinsics.checkNotNullParameter(q, "q");
      JSONObject o = (new JSONObject()).put("time", q.getTime());
      JSONArray r = new JSONArray();
      Iterator rows = q.getRows().values().iterator();

      while (rows.hasNext()) {
         Quote qt = (Quote) rows.next();
         // A missing close or change is stored as JSON null, so the row stays in the cache instead
         // of being dropped.
         r.put((new JSONObject()).put("symbol", qt.getSymbol()).put("name", qt.getName()).put("desc", qt.getDesc()).put("close", qt.getClose() != null ? qt.getClose() : JSONObject.NULL).put("change", qt.getChange() != null ? qt.getChange() : JSONObject.NULL).put("cur", qt.getCur()));
      }

      o.put("rows", r);
      SharedPreferences prefs = Config.INSTANCE.prefs();
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("quotes", o.toString()).apply();
   }

   public final Quotes cachedQuotes() {
      String raw = Config.INSTANCE.prefs().getString("quotes", (String) null);
      if (raw == null) {
         return null;
      }
      // A cache that no longer parses counts as no cache.
      try {
         return Quotes.Companion.parse(raw);
      } catch (Throwable e) {
         return null;
      }
   }

   /** Rethrows a checked exception without declaring it. */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
      // The cast is unchecked, so the throwable leaves unchanged; the RuntimeException return type
      // only lets callers write throw rethrow$(...).
      throw (T) th;
   }
}
