/*
 * Lays out the app's main area inside the given padding as one box node. The box always holds the
 * shared chart WebView, keyed on activity.generation, and above it either the chart overlay or the
 * routed tab content, depending on the current tab. The view factory is remembered and reused, and
 * createChartView returns the activity's single chart view after detaching it from any old parent.
 */
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package com.belsario.app

import M.w1_2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.foundation.layout.PaddingValues

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

import com.google.android.gms.internal.play_billing.l1_2

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

internal class AppShellBody(
    private val activity: MainActivity,
    private val tabDelegate: MutableState<*>,
) : Function3<PaddingValues, Composer, Int, Unit> {
        override fun invoke(pad: PaddingValues, c: Composer, changed: Int) {
            var dirty = changed
            if (changed and 6 == 0) dirty = dirty or (if ((c as ComposerImpl).changed(pad)) 4 else 2)
            // Skips only when dirty and 0x13 equals 18 (bits 1 and 4 set, bit 0 clear) and the
            // composer is skipping. For example, dirty 20, where pad changed, masks to 16 and the
            // body is recomposed.
            if (dirty and 0x13 == 18) {
                val current = c as ComposerImpl
                if (current.skipping) {
                    current.skipToGroupEnd()
                    return
                }
            }
            val paddedModifier = androidx.compose.foundation.layout.b_2.e(Modifier, pad)
            val fillMaxSize = androidx.compose.foundation.layout.c_2.b
            val boxModifier = paddedModifier.then(fillMaxSize)
            val measurePolicy = y.n_2.e(Alignment.TopStart, false)
            val composerImpl = c as ComposerImpl
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = b0.a_2.c(c, boxModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            P.d_2.N(c, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            P.d_2.N(c, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                l1_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            P.d_2.N(c, ComposeUiNode.SetModifier, materialized)
            // Keyed on the generation so the chart view is recreated when it changes
            composerImpl.startMovableGroup(-1584753826, activity.generation.intValue)
            val chartModifier = androidx.compose.ui.platform.a_2.a(fillMaxSize, "chart")
            composerImpl.startReplaceGroup(5004770)
            // The factory lambda is rebuilt only when the activity instance changes or nothing is
            // stored yet. Otherwise the stored lambda is reused, so the factory passed below stays
            // the same object across recompositions.
            val activityChanged = composerImpl.changedInstance(activity)
            var factory = composerImpl.rememberedValue()
            if (activityChanged || factory == Composer.Empty) {
                factory = { context: Context -> createChartView(activity, context) }
                composerImpl.updateRememberedValue(factory)
            }
            @Suppress("UNCHECKED_CAST")
            val chartFactory = factory as (Context) -> WebView
            composerImpl.endReplaceGroup()
            androidx.compose.ui.viewinterop.a_2.b(chartFactory, chartModifier, null, c, 48)
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1584745531)
            // The two tab checks are complements, so for one tab value exactly one of ChartOverlay
            // or the routed content is emitted, each in its own replace group.
            if (MainActivity.currentTab(tabDelegate) == "chart") {
                activity.ChartOverlay(c, 0)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1584743663)
            if (MainActivity.currentTab(tabDelegate) != "chart") {
                // The routed content is an AppShellContentRouter sharing this activity and tab
                // state, wrapped through X.f_2.b with a fixed key and passed with BG.
                w1_2.a(fillMaxSize,
                    null, BG, 0L, 0.0f, 0.0f, X.f_2.b(-1084039470, AppShellContentRouter(activity, tabDelegate), c), c, 12583302, 122)
            }
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
        }

        companion object {
            // Detaches the shared chart WebView from any previous parent before reuse
            fun createChartView(activity: MainActivity, context: Context): WebView {
                val view = activity.chart.view
                val parent = view.parent
                // An Android View can have only one parent, and adding a view that still has one
                // throws IllegalStateException. A parent that is not a ViewGroup, or no parent at
                // all, leaves the view untouched.
                val viewGroup = if (parent is ViewGroup) parent else null
                viewGroup?.removeView(view)
                return view
            }
        }
    }
