/*
 * Composes one row of a lazy inbox list. The Int index picks an entry from items, and the row
 * holds a coloured stripe and a column with the title, optional body text and an age-plus-kind
 * line. A call to c1_2.d with PANEL follows the row. Clicking the row runs an OpenInboxItemAction
 * built from scope, the entry, activity, inbox and err. The four-argument invoke unboxes its Any?
 * arguments and forwards them to the typed invoke. The typed invoke reads and writes composer
 * slots in an order that must stay the same across recompositions.
 */
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package com.belsario.app

import M.E1_2
import M.c1_2
import androidx.compose.material3.LocalShapes
import androidx.compose.runtime.MutableState

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

import androidx.compose.foundation.layout.LayoutWeightElement

import com.google.android.gms.internal.play_billing.l1_2

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Intrinsics

import androidx.compose.ui.Modifier

import y.P_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Color

class InboxItemContent(
    private val items: List<InboxItem>,
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val inbox: MutableState<*>,
    private val err: MutableState<*>
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Each cast throws ClassCastException if its argument has another type.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
        return Unit
    }

    fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        composer as ComposerImpl
        var changed = changed
        // Filled only when the caller left these bits unset: 4 if composer.changed(itemScope) is true, else
        // 2.
        if (changed and 6 == 0) changed = changed or if (composer.changed(itemScope)) 4 else 2
        // Bit 32 marks index as changed and bit 16 as unchanged; the bits are filled only when the
        // caller left both unset.
        if (changed and 48 == 0) changed = changed or if (composer.changed(index)) 32 else 16
        // Nothing changed and the composer allows skipping.
        if (changed and 147 == 146 && composer.skipping) {
            // With 128 from the caller and neither argument changed, changed becomes 128|2|16 =
            // 146, which matches under mask 147 and skips. Without bit 128 it is 18, and the row
            // is composed.
            composer.skipToGroupEnd()
            return
        }
        // An index outside the list throws.
        val entry = this.items[index]
        // Paired with the endReplaceGroup at the end of this method, so every path after the early
        // return closes it.
        composer.startReplaceGroup(603144702)
        val modifier = Modifier
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
        composer.startReplaceGroup(-1224400529)
        // The non-short-circuit or runs every check, since each changed call moves through the
        // composer's stored values. Skipping one would misalign later reads.
        val openChanged = composer.changedInstance(scope) or composer.changed(entry) or composer.changedInstance(activity)
        var openItemRef = composer.rememberedValue()
        if (openChanged || openItemRef === Composer.Empty) {
            val newOpenItemRef = OpenInboxItemAction(scope, entry, activity, inbox, err)
            composer.updateRememberedValue(newOpenItemRef)
            openItemRef = newOpenItemRef
        }
        val onClick = openItemRef as () -> Unit
        composer.endReplaceGroup()
        // The clickable modifier chain ends with the string "inbox_" + entry.id, so an entry with
        // id 42 gets "inbox_42".
        val rowModifier = androidx.compose.ui.platform.a_2.a(
            androidx.compose.foundation.layout.b_2.f(
                androidx.compose.foundation.a_2.d(fillMaxWidth, false, null, onClick, 7),
                12
            ),
            "inbox_" + entry.id
        )
        val rowPolicy = P_2.a(Arrangement.Start, Alignment.Top, composer, 0)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val resolvedRowModifier = b0.a_2.c(composer, rowModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        // The row node is created on first insertion and reused afterwards, then given its measure
        // policy, locals, key hash and modifier.
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(nodeConstructor) else composer.useNode()
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        P.d_2.N(composer, setMeasurePolicy, rowPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        P.d_2.N(composer, setLocals, rowLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when inserting or when the stored value differs from
        // compoundKeyHash.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) l1_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        P.d_2.N(composer, setModifier, resolvedRowModifier)
        val stripe = androidx.compose.foundation.layout.c_2.h(
            androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, 6, 10, 9),
            8
        )
        // Read entries get the Color.Transparent stripe, unread ones BRAND.
        val fillElement = if (entry.read) Color.Transparent else BRAND
        y.n_2.a(androidx.compose.foundation.a_2.a(stripe, fillElement, (composer.consume(LocalShapes) as Shapes).small), composer, 0)
        if (!(1.0f > 0.0)) throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        // Weight 1 with fill true lets the text column take the width left after the stripe.
        val layoutWeightElement = LayoutWeightElement(1.0f, true)
        val columnPolicy = y.s_2.a(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = b0.a_2.c(composer, layoutWeightElement)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(nodeConstructor) else composer.useNode()
        P.d_2.N(composer, setMeasurePolicy, columnPolicy)
        P.d_2.N(composer, setLocals, columnLocals)
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) l1_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash)
        P.d_2.N(composer, setModifier, columnModifier)
        val title = entry.title
        val titleColor = FG
        // Unread entries get a bold title, read ones a medium title, matching the stripe choice
        // above.
        val titleWeight = if (entry.read) FontWeight.Medium else FontWeight.Bold
        E1_2.b(title, null, titleColor, 0L, titleWeight, null, 0L, 0L, 0, false, 2, 0, null, composer, 384, 3072, 122842)
        // The group surrounds the conditional body text, so slots after it line up whether or not
        // the text is emitted.
        composer.startReplaceGroup(1867951201)
        // An empty body string emits nothing.
        if (entry.text.length > 0) {
            E1_2.b(entry.text, null, MUTED, J3.d_2.A(12), null, null, 0L, 0L, 0, false, 3, 0, null, composer, 3456, 3072, 122866)
        }
        composer.endReplaceGroup()
        // Two spaces separate the result of ageText(entry.time) from entry.kind.
        val ageLine = ageText(entry.time.toLong()) + "  " + entry.kind
        val ageColor = MUTED
        val ageSize = J3.d_2.A(11)
        E1_2.b(ageLine, null, ageColor, ageSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
        // The first endNode closes the column and the second closes the row, in reverse order of
        // the startReusableNode calls.
        composer.endNode()
        composer.endNode()
        // Runs after both nodes are closed, so it sits outside the row.
        c1_2.d(null, 0.0f, PANEL, composer, 384, 3)
        composer.endReplaceGroup()
    }
}
