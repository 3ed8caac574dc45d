/*
 * Fills the bottom navigation row with five items, in the order chart, watch, alerts, inbox and
 * more, each passed to activity.NavItem with a route, a label and an icon. Each icon is a vector
 * path built on first use and stored in a static holder, so later compositions read the stored
 * value and skip the path work. Only the inbox item passes a live count, taken from
 * activity.unread.
 */
package com.belsario.app

import androidx.compose.ui.graphics.vector.PathBuilder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.SolidColor

import com.google.android.gms.internal.play_billing.v0_2

import androidx.compose.foundation.layout.RowScope

import androidx.compose.ui.graphics.Color

internal class AppShellNavigationBar(private val activity: MainActivity) : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(it: RowScope, c: Composer, changed: Int) {
            var dirty = changed
            if (changed and 6 == 0) dirty = dirty or (if ((c as ComposerImpl).changed(it)) 4 else 2)
            // Skips only when dirty and 0x13 equals 18 and the composer is skipping. With the
            // RowScope reported unchanged, dirty is 18; reported changed, it is 20, which masks to
            // 16.
            if (dirty and 0x13 == 18) {
                val current = c as ComposerImpl
                if (current.skipping) {
                    current.skipToGroupEnd()
                    return
                }
            }
            // Icons are built once and cached in their static holders
            var candlestickChart = r0.c_2.a_3
            if (candlestickChart == null) {
                val builder = o0.d_2("Filled.CandlestickChart", false)
                val black = Color.Black
                val fill = SolidColor(black)
                val path = PathBuilder()
                // First candle: starting from (9,4), the outline encloses a body from x 5 to 11
                // and y 6 to 18, with a wick from x 7 to 9 reaching up to y 4 and down to y 20.
                path.moveTo(9.0f, 4.0f)
                path.lineToRelative(-2.0f, 0.0f)
                path.lineToRelative(0.0f, 2.0f)
                path.lineToRelative(-2.0f, 0.0f)
                path.lineToRelative(0.0f, 12.0f)
                path.lineToRelative(2.0f, 0.0f)
                path.lineToRelative(0.0f, 2.0f)
                path.lineToRelative(2.0f, 0.0f)
                path.lineToRelative(0.0f, -2.0f)
                path.lineToRelative(2.0f, 0.0f)
                path.lineToRelative(0.0f, -12.0f)
                path.lineToRelative(-2.0f, 0.0f)
                path.close()
                o0.d_2.a(builder, path.nodes, fill)
                val fill2 = SolidColor(black)
                val path2 = PathBuilder()
                // Second candle, traced the same way: the body spans x 13 to 19 and y 8 to 15, and
                // the wick spans x 15 to 17 from y 4 down to y 20.
                path2.moveTo(19.0f, 8.0f)
                path2.lineToRelative(-2.0f, 0.0f)
                path2.lineToRelative(0.0f, -4.0f)
                path2.lineToRelative(-2.0f, 0.0f)
                path2.lineToRelative(0.0f, 4.0f)
                path2.lineToRelative(-2.0f, 0.0f)
                path2.lineToRelative(0.0f, 7.0f)
                path2.lineToRelative(2.0f, 0.0f)
                path2.lineToRelative(0.0f, 5.0f)
                path2.lineToRelative(2.0f, 0.0f)
                path2.lineToRelative(0.0f, -5.0f)
                path2.lineToRelative(2.0f, 0.0f)
                path2.close()
                o0.d_2.a(builder, path2.nodes, fill2)
                // The result of builder.b() is stored back, so on later runs the null check above
                // is false and this block is skipped.
                candlestickChart = builder.b()
                r0.c_2.a_3 = candlestickChart
            }
            // Keeps bits 1 to 3 of dirty (the RowScope's slot) and sets bits 4, 5, 7 and 8, which
            // puts 0b011 in each of the next two 3-bit slots. Those slots hold the string literal
            // route and label. For example, dirty 18 gives 2 or 0x1b0, which is 434.
            val itemChanged = dirty and 0xe or 0x1b0
            // The route "chart" is the value AppShellBody checks before showing the chart overlay.
            activity.NavItem(it, "chart", "Chart", candlestickChart, 0, c, itemChanged, 8)
            var formatListBulleted = v0_2.a_3
            if (formatListBulleted == null) {
                // The second argument is true only for this icon, the one whose name starts with
                // AutoMirrored.
                val builder = o0.d_2("AutoMirrored.Filled.FormatListBulleted", true)
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                // Three dots of radius 1.5 centred at (4,12), (4,6) and (4,18); the middle one is
                // written with absolute coordinates.
                path.moveTo(4.0f, 10.5f)
                path.curveToRelative(-0.83f, 0.0f, -1.5f, 0.67f, -1.5f, 1.5f)
                path.reflectiveCurveToRelative(0.67f, 1.5f, 1.5f, 1.5f)
                path.reflectiveCurveToRelative(1.5f, -0.67f, 1.5f, -1.5f)
                path.reflectiveCurveToRelative(-0.67f, -1.5f, -1.5f, -1.5f)
                path.close()
                path.moveTo(4.0f, 4.5f)
                path.curveToRelative(-0.83f, 0.0f, -1.5f, 0.67f, -1.5f, 1.5f)
                path.reflectiveCurveTo(3.17f, 7.5f, 4.0f, 7.5f)
                path.reflectiveCurveTo(5.5f, 6.83f, 5.5f, 6.0f)
                path.reflectiveCurveTo(4.83f, 4.5f, 4.0f, 4.5f)
                path.close()
                path.moveTo(4.0f, 16.5f)
                path.curveToRelative(-0.83f, 0.0f, -1.5f, 0.68f, -1.5f, 1.5f)
                path.reflectiveCurveToRelative(0.68f, 1.5f, 1.5f, 1.5f)
                path.reflectiveCurveToRelative(1.5f, -0.68f, 1.5f, -1.5f)
                path.reflectiveCurveToRelative(-0.67f, -1.5f, -1.5f, -1.5f)
                path.close()
                // Three bars from x 7 to 21, each 2 units high, at y 17 to 19, y 11 to 13 and y 5
                // to 7.
                path.moveTo(7.0f, 19.0f)
                path.horizontalLineToRelative(14.0f)
                path.verticalLineToRelative(-2.0f)
                path.lineTo(7.0f, 17.0f)
                path.verticalLineToRelative(2.0f)
                path.close()
                path.moveTo(7.0f, 13.0f)
                path.horizontalLineToRelative(14.0f)
                path.verticalLineToRelative(-2.0f)
                path.lineTo(7.0f, 11.0f)
                path.verticalLineToRelative(2.0f)
                path.close()
                path.moveTo(7.0f, 5.0f)
                path.verticalLineToRelative(2.0f)
                path.horizontalLineToRelative(14.0f)
                path.lineTo(21.0f, 5.0f)
                path.lineTo(7.0f, 5.0f)
                path.close()
                o0.d_2.a(builder, path.nodes, fill)
                formatListBulleted = builder.b()
                v0_2.a_3 = formatListBulleted
            }
            activity.NavItem(it, "watch", "Watchlist", formatListBulleted, 0, c, itemChanged, 8)
            var notificationsActive = r0.c_2.b
            if (notificationsActive == null) {
                val builder = o0.d_2("Filled.NotificationsActive", false)
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                // Two arcs on either side of the bell, one starting at (7.58,4.08) on the left and
                // one at (19.97,10.5) on the right.
                path.moveTo(7.58f, 4.08f)
                path.lineTo(6.15f, 2.65f)
                path.curveTo(3.75f, 4.48f, 2.17f, 7.3f, 2.03f, 10.5f)
                path.horizontalLineToRelative(2.0f)
                path.curveToRelative(0.15f, -2.65f, 1.51f, -4.97f, 3.55f, -6.42f)
                path.close()
                path.moveTo(19.97f, 10.5f)
                path.horizontalLineToRelative(2.0f)
                path.curveToRelative(-0.15f, -3.2f, -1.73f, -6.02f, -4.12f, -7.85f)
                path.lineToRelative(-1.42f, 1.43f)
                path.curveToRelative(2.02f, 1.45f, 3.39f, 3.77f, 3.54f, 6.42f)
                path.close()
                // The bell body runs from x 6 to 18 and widens to a base from x 4 to 20 at y 18 to
                // 19, with a knob on top reaching y 2.5. The last subpath adds a small shape from
                // y 20 to 22 centred on x 12.
                path.moveTo(18.0f, 11.0f)
                path.curveToRelative(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f)
                path.lineTo(13.5f, 4.0f)
                path.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                path.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f)
                path.verticalLineToRelative(0.68f)
                path.curveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
                path.verticalLineToRelative(5.0f)
                path.lineToRelative(-2.0f, 2.0f)
                path.verticalLineToRelative(1.0f)
                path.horizontalLineToRelative(16.0f)
                path.verticalLineToRelative(-1.0f)
                path.lineToRelative(-2.0f, -2.0f)
                path.verticalLineToRelative(-5.0f)
                path.close()
                path.moveTo(12.0f, 22.0f)
                path.curveToRelative(0.14f, 0.0f, 0.27f, -0.01f, 0.4f, -0.04f)
                path.curveToRelative(0.65f, -0.14f, 1.18f, -0.58f, 1.44f, -1.18f)
                path.curveToRelative(0.1f, -0.24f, 0.15f, -0.5f, 0.15f, -0.78f)
                path.horizontalLineToRelative(-4.0f)
                path.curveToRelative(0.01f, 1.1f, 0.9f, 2.0f, 2.01f, 2.0f)
                path.close()
                o0.d_2.a(builder, path.nodes, fill)
                notificationsActive = builder.b()
                r0.c_2.b = notificationsActive
            }
            activity.NavItem(it, "alerts", "Alerts", notificationsActive, 0, c, itemChanged, 8)
            var inbox = R3.b_2.i
            if (inbox == null) {
                val builder = o0.d_2("Filled.Inbox", false)
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                // The outer outline is the rounded rectangle from x 3 to 21 and y 3 to 21. The
                // inner subpath spans x 4.99 to 19 and y 5 to 15, and its bottom edge dips in a
                // radius-3 arc between x 15 and x 9, down to y 18.
                path.moveTo(19.0f, 3.0f)
                path.lineTo(4.99f, 3.0f)
                path.curveToRelative(-1.11f, 0.0f, -1.98f, 0.89f, -1.98f, 2.0f)
                path.lineTo(3.0f, 19.0f)
                path.curveToRelative(0.0f, 1.1f, 0.88f, 2.0f, 1.99f, 2.0f)
                path.lineTo(19.0f, 21.0f)
                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.lineTo(21.0f, 5.0f)
                path.curveToRelative(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                path.moveTo(19.0f, 15.0f)
                path.horizontalLineToRelative(-4.0f)
                path.curveToRelative(0.0f, 1.66f, -1.35f, 3.0f, -3.0f, 3.0f)
                path.reflectiveCurveToRelative(-3.0f, -1.34f, -3.0f, -3.0f)
                path.lineTo(4.99f, 15.0f)
                path.lineTo(4.99f, 5.0f)
                path.lineTo(19.0f, 5.0f)
                path.verticalLineToRelative(10.0f)
                path.close()
                o0.d_2.a(builder, path.nodes, fill)
                inbox = builder.b()
                R3.b_2.i = inbox
            }
            // Inbox is the only item passing a live count, activity.unread.intValue, where the
            // others pass 0. Its last argument is also 0 rather than 8.
            activity.NavItem(it, "inbox", "Inbox", inbox, activity.unread.intValue, c, itemChanged, 0)
            var moreHoriz = l3.a_2.b
            if (moreHoriz == null) {
                val builder = o0.d_2("Filled.MoreHoriz", false)
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                // Three dots of radius 2 centred at (6,12), (18,12) and (12,12).
                path.moveTo(6.0f, 10.0f)
                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                path.moveTo(18.0f, 10.0f)
                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                path.moveTo(12.0f, 10.0f)
                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                o0.d_2.a(builder, path.nodes, fill)
                moreHoriz = builder.b()
                l3.a_2.b = moreHoriz
            }
            // The "more" route lands in the else branch of AppShellContentRouter, which draws
            // MoreScreen.
            activity.NavItem(it, "more", "More", moreHoriz, 0, c, itemChanged, 8)
        }
    }
