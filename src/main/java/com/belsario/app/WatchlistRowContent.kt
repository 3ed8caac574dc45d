/*
 * Draws one watchlist item from a Pair of symbol string and nullable Quote. The clickable row
 * holds a weighted column of symbol and description and an end-aligned column of price and change.
 * Move up and move down buttons follow in manual sort mode, then a remove button. A c1_2.d call
 * comes after the row. Each action (OpenSymbolAction, MoveUpAction, MoveDownAction,
 * RemoveSymbolAction) is remembered in its own replace group and rebuilt only when the symbol, or
 * the activity it captures, changes. sortDelegate decides whether the reorder buttons appear, and
 * symsDelegate goes to the actions that edit the list.
 */
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package com.belsario.app

import M.E1_2
import M.c1_2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.layout.LayoutWeightElement

import com.google.android.gms.internal.play_billing.l1_2

import androidx.compose.ui.layout.MeasurePolicy

import androidx.compose.ui.Modifier

import androidx.compose.ui.Alignment

import y.P_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.lazy.LazyItemScope

// Composable item for Watchlist rows.
class WatchlistRowContent(
    private val items: List<Any?>,
    private val activity: MainActivity,
    private val sortDelegate: MutableState<String>,
    private val symsDelegate: MutableState<List<String>>,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * dirty gains 4 or 2 for itemScope and 32 or 16 for index, depending on whether the composer
     * reports a change. This happens only where the caller left those bits unset.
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
            // Example: changed 0 with neither argument changed gives dirty 2|16 = 18, which fails
            // the 146 test, so the item is composed even while the composer is skipping.
            composerImpl.skipToGroupEnd()
            return Unit
        }
        // Each item must be a Pair with a String first and a Quote or null second; any other shape
        // fails these casts.
        val entry = items[index] as Pair<*, *>
        composerImpl.startReplaceGroup(-862911577)
        val symbol = entry.first as String
        val quote = entry.second as Quote?
        val modifier = Modifier
        val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
        composerImpl.startReplaceGroup(-1633490746)
        // Both changed calls always run, because Boolean or does not short-circuit, so the
        // composer records both inputs each time.
        val rowClickChanged = composerImpl.changedInstance(activity) or composerImpl.changed(symbol)
        var rowClick = composerImpl.rememberedValue()
        val empty: Any = Composer.Empty
        if (rowClickChanged || rowClick === empty) {
            rowClick = OpenSymbolAction(activity, symbol)
            composerImpl.updateRememberedValue(rowClick)
        }
        val onRowClick = rowClick as Function0<Unit>
        composerImpl.endReplaceGroup()
        val clickable = androidx.compose.foundation.a_2.d(fillMaxWidth, false, null, onRowClick, 7)
        val verticalPadding = 8f
        // The chain is full width, click on onRowClick, b_2.i with 12, 8, 4 and 8, and the label
        // "row_" + symbol, such as "row_X:ABC".
        val rowModifier = androidx.compose.ui.platform.a_2.a(
            androidx.compose.foundation.layout.b_2.i(clickable, 12f, verticalPadding, 4f, verticalPadding),
            "row_" + symbol
        )
        val rowPolicy: MeasurePolicy = P_2.a(Arrangement.Start, Alignment.CenterVertically, composerImpl, 48)
        val rowHash = composerImpl.compoundKeyHash
        val rowLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val rowMaterialized = b0.a_2.c(composerImpl, rowModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // Creates the row node on first composition and reuses it afterwards. Measure policy,
        // locals, key hash and modifier are then applied in this order.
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
        // The key hash is written only when inserting or when the stored value differs.
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            l1_2.k(rowHash, composerImpl, rowHash, setHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        P.d_2.N(composerImpl, setModifier, rowMaterialized)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // Weight 1 with fill true gives the text column the width left by the price column and
        // buttons.
        val weight = LayoutWeightElement(1.0f, true)
        val columnArrangement = Arrangement.Top
        val textPolicy = y.s_2.a(columnArrangement, Alignment.Start, composerImpl, 0)
        val textHash = composerImpl.compoundKeyHash
        val textLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val textMaterialized = b0.a_2.c(composerImpl, weight)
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
        // Shows the same symbol.substringAfter(':') text that the symbol comparator sorts on.
        E1_2.b(
            symbol.substringAfter(':'), null, FG, J3.d_2.A(15), FontWeight.Bold, null, 0L, 0L, 0, false, 0, 0, null,
            composerImpl, 200064, 0, 131026
        )
        // Falls back to symbol.substringBefore(':') when the quote is null, when desc is null, and when
        // desc is empty.
        val desc = quote?.desc ?: symbol.substringBefore(':')
        // Example: "X:ABC" with no quote shows "ABC" over "X". A symbol without a colon, such as
        // "ABC", shows "ABC" on both lines, since both substring calls return the whole string
        // when ':' is absent.
        E1_2.b(
            if (desc.length == 0) symbol.substringBefore(':') else desc, null, MUTED, J3.d_2.A(11), null, null,
            0L, 0L, 2, false, 1, 0, null, composerImpl, 3456, 3120, 120818
        )
        composerImpl.endNode()
        // The price column aligns its texts to the end and takes the plain Modifier, not the
        // weight.
        val pricePolicy = y.s_2.a(columnArrangement, Alignment.End, composerImpl, 48)
        val priceHash = composerImpl.compoundKeyHash
        val priceLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val priceMaterialized = b0.a_2.c(composerImpl, modifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        P.d_2.N(composerImpl, setMeasurePolicy, pricePolicy)
        P.d_2.N(composerImpl, setLocals, priceLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != priceHash) {
            l1_2.k(priceHash, composerImpl, priceHash, setHash)
        }
        P.d_2.N(composerImpl, setModifier, priceMaterialized)
        // fmtPrice and fmtChange receive null whenever quote is null, so those helpers handle
        // missing quotes.
        val priceText = fmtPrice(quote?.close)
        val monospace = FontFamily.Monospace
        E1_2.b(
            priceText, null, FG, J3.d_2.A(15), null, monospace, 0L, 0L, 0, false, 0, 0, null,
            composerImpl, 3456, 0, 130994
        )
        val changeText = fmtChange(quote?.change)
        // A missing change counts as 0.0. Only a strictly negative value such as -0.5 picks DOWN;
        // 0.0 and positives pick UP.
        val changeValue = quote?.change ?: 0.0
        E1_2.b(
            changeText, null, if (changeValue < 0.0) DOWN else UP, J3.d_2.A(12), null, monospace,
            0L, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 130994
        )
        composerImpl.endNode()
        // This group wraps the conditional buttons, so the slots after it line up whether or not
        // manual mode is on.
        composerImpl.startReplaceGroup(-217403114)
        // Reorder buttons are only shown in manual sort mode.
        if (MainActivity.sortOrder(sortDelegate) == "Manual") {
            // Each reorder action is keyed only on symbol. A different symsDelegate with the same
            // symbol keeps the action created earlier.
            composerImpl.startReplaceGroup(-1633490746)
            val moveUpChanged = composerImpl.changed(symbol)
            var moveUp = composerImpl.rememberedValue()
            if (moveUpChanged || moveUp === empty) {
                moveUp = MoveUpAction(symbol, symsDelegate)
                composerImpl.updateRememberedValue(moveUp)
            }
            val onMoveUp = moveUp as Function0<Unit>
            composerImpl.endReplaceGroup()
            // The move buttons and the remove button all pass 36 to c_2.h.
            val buttonSize = 36f
            val moveUpModifier = androidx.compose.foundation.layout.c_2.h(modifier, buttonSize)
            c1_2.e(
                onMoveUp, moveUpModifier, false, null,
                LoweredSingletons.INSTANCE.`getLambda$1834949238$app_release`(), composerImpl, 196656
            )
            composerImpl.startReplaceGroup(-1633490746)
            val moveDownChanged = composerImpl.changed(symbol)
            var moveDown = composerImpl.rememberedValue()
            if (moveDownChanged || moveDown === empty) {
                moveDown = MoveDownAction(symbol, symsDelegate)
                composerImpl.updateRememberedValue(moveDown)
            }
            val onMoveDown = moveDown as Function0<Unit>
            composerImpl.endReplaceGroup()
            c1_2.e(
                onMoveDown, androidx.compose.foundation.layout.c_2.h(modifier, buttonSize), false, null,
                LoweredSingletons.INSTANCE.`getLambda$_1191845921$app_release`(), composerImpl, 196656
            )
        }
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(-1746271574)
        // The remove action is rebuilt when the symbol or the activity instance changes.
        val removeChanged = composerImpl.changed(symbol) or composerImpl.changedInstance(activity)
        var remove = composerImpl.rememberedValue()
        if (removeChanged || remove === empty) {
            remove = RemoveSymbolAction(symbol, activity, symsDelegate)
            composerImpl.updateRememberedValue(remove)
        }
        val onRemove = remove as Function0<Unit>
        composerImpl.endReplaceGroup()
        // The remove button carries the label "del_" + symbol, such as "del_X:ABC".
        c1_2.e(
            onRemove,
            androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.h(modifier, 36f), "del_" + symbol),
            false, null, LoweredSingletons.INSTANCE.`getLambda$2058692465$app_release`(), composerImpl,
            196608
        )
        // Closes the row node; both columns and every button sit inside it.
        composerImpl.endNode()
        // Called after the row node closes, so it is emitted after the row within this item's
        // group, not inside it.
        c1_2.d(null, 0.0f, PANEL, composerImpl, 384, 3)
        // Ends the group opened with key -862911577. Every start above has a matching end on both
        // branches of the manual-mode check.
        composerImpl.endReplaceGroup()
        return Unit
    }
}
