/*
 * Robolectric test that places WatchlistWidget on a shadow AppWidgetManager and reads back the
 * rows it drew from the Watchlist quote cache. The test resets the watchlist to six symbols and
 * caches quotes for two of them, stamped two minutes before now. It then checks the row text and
 * colours, the placeholders for symbols without a quote, and the age line.
 */
package com.belsario.app

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WatchlistWidgetTest {
    @Test
    fun drawsFirstFiveSymbolsWithCachedQuotesAndAge() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        Config.init(ctx)
        val w = Watchlist.INSTANCE
        for (s in w.all()) w.remove(s)
        for (s in listOf("NSE:RELIANCE", "X:DOWN", "X:NONE", "X:D", "X:E", "X:F")) w.add(s)
        // Epoch seconds; the quotes' stamp of now - 120 is what the age line later shows as 2 min.
        val now = System.currentTimeMillis() / 1000
        w.cacheQuotes(Quotes(mapOf(
            "NSE:RELIANCE" to Quote("NSE:RELIANCE", "Reliance", null, 2500.5, 1.25, "INR"),
            "X:DOWN" to Quote("X:DOWN", "Down", null, 3.0, -0.5, null),
        ), now - 120))
        val mgr = AppWidgetManager.getInstance(ctx)
        // Placing the widget runs WatchlistWidget.onUpdate, which draws from the cached quotes at once (its background
        // refresh then fails without a server and leaves them).
        val id = shadowOf(mgr).createWidget(WatchlistWidget::class.java, R.layout.widget_watchlist)

        val root = FrameLayout(ctx).apply { addView(shadowOf(mgr).getViewFor(id)) }
        fun row(viewId: Int) = root.findViewById<TextView>(viewId)
        // Only the part after the colon is shown, with the price to two decimals and the change
        // signed to two decimals with %, in padded columns.
        assertEquals("RELIANCE      2500.50  +1.25%", row(R.id.w_row0).text.toString())
        assertEquals(-14244198, row(R.id.w_row0).currentTextColor)
        assertEquals("DOWN             3.00  -0.50%", row(R.id.w_row1).text.toString())
        // The falling row is expected to get a different fixed colour from the rising row above.
        assertEquals(-1092784, row(R.id.w_row1).currentTextColor)
        // A symbol with no cached quote gets dashes for both price and change.
        assertEquals("NONE                —       —", row(R.id.w_row2).text.toString())
        // Row 4 holds the fifth symbol and only its first ten characters are checked; the sixth
        // symbol is not expected to get a row.
        assertEquals("E         ", row(R.id.w_row4).text.toString().take(10))
        assertEquals("Prices 2 min ago - tap to open", row(R.id.w_age).text.toString())
    }
}
