/*
 * Draws one search-result item in a lazy list: a clickable full-width row with a weighted text
 * column and an icon after it. The column shows the symbol, then the description and exchange.
 * Each click runs an AddSymbolAction built from the hit and both state holders, remembered per
 * hit. The icon is a check when watchedSymbols(symsDelegate) contains hit.key and an add sign
 * otherwise. Each vector is built on first need, stored in v2.b_2.a or l3.a_2.a, and reused by
 * later rows.
 */
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package com.belsario.app

import M.E1_2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ComposerImpl

import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.layout.LayoutWeightElement

import com.google.android.gms.internal.play_billing.l1_2

import kotlin.jvm.internal.Lambda

import androidx.compose.ui.graphics.vector.ImageVector

import androidx.compose.ui.layout.MeasurePolicy

import y.P_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color

// Watchlist: result rows.
class SearchHitContent(
    private val items: List<SymbolHit>,
    private val symsDelegate: MutableState<List<String>>,
    private val queryDelegate: MutableState<String>,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Caller flags are folded into dirty only where the caller left them unset. For itemScope and
     * index it adds 4 or 32 when the composer reports a change, else 2 or 16.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int): Unit {
        val composerImpl = composer as ComposerImpl
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or if (composerImpl.changed(itemScope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.changed(index)) 32 else 16
        }
        // Nothing changed for this item: skip it when the composer allows.
        if ((dirty and 0x93) == 146 && composerImpl.skipping) {
            // Example: changed 128 with neither argument changed gives dirty 128|2|16 = 146, which
            // passes the 0x93 test, so the whole item is skipped.
            composerImpl.skipToGroupEnd()
            return Unit
        }
        // index comes from the lazy list and must lie inside items, or get throws.
        val hit = items[index]
        composerImpl.startReplaceGroup(590228613)
        val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
        composerImpl.startReplaceGroup(-1746271574)
        val hitChanged = composerImpl.changed(hit)
        var toggle = composerImpl.rememberedValue()
        // Recompositions with an equal hit keep the same AddSymbolAction; a new one is made only
        // when hit compares changed or the slot is empty.
        if (hitChanged || toggle === Composer.Empty) {
            toggle = AddSymbolAction(hit, symsDelegate, queryDelegate)
            composerImpl.updateRememberedValue(toggle)
        }
        val onToggle = toggle as Function0<Unit>
        composerImpl.endReplaceGroup()
        // The modifier starts from the full-width value, attaches onToggle, and is labelled "hit_"
        // + hit.key; key "X:ABC" gives "hit_X:ABC".
        val rowModifier = androidx.compose.ui.platform.a_2.a(
            androidx.compose.foundation.layout.b_2.g(
                androidx.compose.foundation.a_2.d(fillMaxWidth, false, null, onToggle, 7), 16f, 10f
            ),
            "hit_" + hit.key
        )
        val rowPolicy: MeasurePolicy = P_2.a(Arrangement.Start, Alignment.CenterVertically, composerImpl, 48)
        val rowHash = composerImpl.compoundKeyHash
        val rowLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val rowMaterialized = b0.a_2.c(composerImpl, rowModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // A new node is created on first composition and the existing one reused after. Policy,
        // locals, key hash and modifier are then written to it in this order.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        P.d_2.N(composerImpl, setMeasurePolicy, rowPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        P.d_2.N(composerImpl, setLocals, rowLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when inserting or when the stored value differs from the
        // current one.
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            l1_2.k(rowHash, composerImpl, rowHash, setHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        P.d_2.N(composerImpl, setModifier, rowMaterialized)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // Weight 1 with fill true lets the text column take the width the icon leaves.
        val weight = LayoutWeightElement(1.0f, true)
        val textPolicy = y.s_2.a(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val textHash = composerImpl.compoundKeyHash
        val textLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val textMaterialized = b0.a_2.c(composerImpl, weight)
        // This nested node stays open until the endNode below, so both texts become children of
        // the column.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        P.d_2.N(composerImpl, setMeasurePolicy, textPolicy)
        P.d_2.N(composerImpl, setLocals, textLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != textHash) {
            l1_2.k(textHash, composerImpl, textHash, setHash)
        }
        P.d_2.N(composerImpl, setModifier, textMaterialized)
        E1_2.b(
            hit.symbol, null, FG, 0L, FontWeight.Bold, null, 0L, 0L, 0, false, 0, 0, null, composerImpl,
            196992, 0, 131034
        )
        // Example: desc "Acme Corp" and exch "XYZ" render as "Acme Corp  XYZ", with two spaces.
        E1_2.b(
            hit.desc + "  " + hit.exch, null, MUTED, J3.d_2.A(12), null, null, 0L, 0L,
            2, false, 1, 0, null, composerImpl, 3456, 3120, 120818
        )
        // Closing the column here makes the icon that follows a child of the row, not of the
        // column.
        composerImpl.endNode()
        var icon: ImageVector?
        if (MainActivity.watchedSymbols(symsDelegate).contains(hit.key)) {
            // Builds and caches the filled check icon on first use.
            icon = v2.b_2.a
            if (icon == null) {
                val builder = o0.d_2("Filled.Check", false)
                val fill = SolidColor(Color.Black)
                val path = ArrayList<Any>(32)
                // Traces a check mark: (9,16.17) to (4.83,12), relatively to (3.41,13.41), to
                // (9,19), up to (21,7), relatively to (19.59,5.59), then closes.
                path.add(PathNode.MoveTo(9.0f, 16.17f))
                path.add(PathNode.LineTo(4.83f, 12.0f))
                path.add(PathNode.RelativeLineTo(-1.42f, 1.41f))
                path.add(PathNode.LineTo(9.0f, 19.0f))
                path.add(PathNode.LineTo(21.0f, 7.0f))
                path.add(PathNode.RelativeLineTo(-1.41f, -1.41f))
                path.add(PathNode.Close)
                o0.d_2.a(builder, path as List<Nothing>, fill)
                icon = builder.b()
                v2.b_2.a = icon
            }
        } else {
            // Builds and caches the filled add icon on first use.
            icon = l3.a_2.a
            if (icon == null) {
                val builder = o0.d_2("Filled.Add", false)
                val fill = SolidColor(Color.Black)
                val pathBuilder = PathBuilder()
                // Outlines a plus sign: from (19,13) the steps reach (13,13), (13,19), (11,19),
                // (11,13), (5,13), (5,11), (11,11), (11,5), (13,5), (13,11), (19,11) and close at
                // (19,13).
                pathBuilder.moveTo(19.0f, 13.0f)
                pathBuilder.horizontalLineToRelative(-6.0f)
                pathBuilder.verticalLineToRelative(6.0f)
                pathBuilder.horizontalLineToRelative(-2.0f)
                pathBuilder.verticalLineToRelative(-6.0f)
                val nodes = pathBuilder.nodes as MutableList<PathNode>
                // The absolute HorizontalTo and VerticalTo nodes go straight into the builder's
                // own node list. They must sit between the builder calls in this order to keep the
                // outline continuous.
                nodes.add(PathNode.HorizontalTo(5.0f))
                pathBuilder.verticalLineToRelative(-2.0f)
                pathBuilder.horizontalLineToRelative(6.0f)
                nodes.add(PathNode.VerticalTo(5.0f))
                pathBuilder.horizontalLineToRelative(2.0f)
                pathBuilder.verticalLineToRelative(6.0f)
                pathBuilder.horizontalLineToRelative(6.0f)
                pathBuilder.verticalLineToRelative(2.0f)
                pathBuilder.close()
                o0.d_2.a(builder, nodes, fill)
                icon = builder.b()
                l3.a_2.a = icon
            }
        }
        M.n0.a(icon, "Add", null, BRAND, composerImpl, 3120, 4)
        // Closes the row node, then the item's replace group; node and group calls must stay
        // balanced.
        composerImpl.endNode()
        composerImpl.endReplaceGroup()
        return Unit
    }
}
