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
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
        return Unit
    }

    fun invoke(items: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        composer as ComposerImpl
        var changed = changed
        // Filled only when the caller left these bits unset: 4 if composer.changed(items) is true, else
        // 2.
        if (changed and 6 == 0) changed = changed or if (composer.changed(items)) 4 else 2
        if (changed and 48 == 0) changed = changed or if (composer.changed(index)) 32 else 16
        // Nothing changed and the composer allows skipping.
        if (changed and 147 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Reads the class field, not the items parameter; an index outside the list throws.
        val entry = this.items[index]
        composer.startReplaceGroup(603144702)
        val basicRowModifier = Modifier
        val padding16 = androidx.compose.foundation.layout.c_2.a
        composer.startReplaceGroup(-1224400529)
        // The open callback is rebuilt when scope, entry or activity changes, so each row opens
        // its own entry.
        val openItem = composer.changedInstance(scope) or composer.changed(entry) or composer.changedInstance(activity)
        var openItemRef = composer.rememberedValue()
        if (openItem || openItemRef === Composer.Empty) {
            val newOpenItemRef = OpenInboxItemAction(scope, entry, activity, inbox, err)
            composer.updateRememberedValue(newOpenItemRef)
            openItemRef = newOpenItemRef
        }
        val onClick = openItemRef as () -> Unit
        composer.endReplaceGroup()
        val rowModifier = androidx.compose.ui.platform.a_2.a(
            androidx.compose.foundation.layout.b_2.f(
                androidx.compose.foundation.a_2.d(padding16, false, null, onClick, 7),
                12
            ),
            "inbox_" + entry.id
        )
        val rowBox = P_2.a(Arrangement.Start, Alignment.Top, composer, 0)
        val rowScope = composer.compoundKeyHash
        val rowMeasures = composer.currentCompositionLocalMap
        val resolvedRowModifier = b0.a_2.c(composer, rowModifier)
        val rowOuterCtor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(rowOuterCtor) else composer.useNode()
        val rowOuterSet = ComposeUiNode.SetMeasurePolicy
        P.d_2.N(composer, rowOuterSet, rowBox)
        val rowOuterDensity = ComposeUiNode.SetResolvedCompositionLocals
        P.d_2.N(composer, rowOuterDensity, rowMeasures)
        val rowOuterLayout = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowScope)) l1_2.k(rowScope, composer, rowScope, rowOuterLayout)
        val stripeRowModifierRowModifier2 = ComposeUiNode.SetModifier
        P.d_2.N(composer, stripeRowModifierRowModifier2, resolvedRowModifier)
        val stripe = androidx.compose.foundation.layout.c_2.h(
            androidx.compose.foundation.layout.b_2.j(basicRowModifier, 0.0f, 6, 10, 9),
            8
        )
        // Read entries get the Color.Transparent stripe, unread ones BRAND.
        val fillElement = if (entry.read) Color.Transparent else BRAND
        y.n_2.a(androidx.compose.foundation.a_2.a(stripe, fillElement, (composer.consume(LocalShapes) as Shapes).small), composer, 0)
        if (!(1.0f > 0.0)) throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        // Weight 1 with fill true: the text column takes the width left beside the stripe.
        val layoutWeightElement = LayoutWeightElement(1.0f, true)
        val padding12 = y.s_2.a(Arrangement.Top, Alignment.Start, composer, 0)
        val density12 = composer.compoundKeyHash
        val measures12 = composer.currentCompositionLocalMap
        val modifierChain12 = b0.a_2.c(composer, layoutWeightElement)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(rowOuterCtor) else composer.useNode()
        P.d_2.N(composer, rowOuterSet, padding12)
        P.d_2.N(composer, rowOuterDensity, measures12)
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), density12)) l1_2.k(density12, composer, density12, rowOuterLayout)
        P.d_2.N(composer, stripeRowModifierRowModifier2, modifierChain12)
        val bodyBox = entry.title
        val titleColor = FG
        // Read and unread titles use different text styles.
        val bodyBoxStyle = if (entry.read) FontWeight.Medium else FontWeight.Bold
        E1_2.b(bodyBox, null, titleColor, 0L, bodyBoxStyle, null, 0L, 0L, 0, false, 2, 0, null, composer, 384, 3072, 122842)
        composer.startReplaceGroup(1867951201)
        // The preview line is emitted only for non-empty text, inside its own group.
        if (entry.text.length > 0) {
            E1_2.b(entry.text, null, MUTED, J3.d_2.A(12), null, null, 0L, 0L, 0, false, 3, 0, null, composer, 3456, 3072, 122866)
        }
        composer.endReplaceGroup()
        // Age, two spaces, then the kind.
        val source84 = ageText(entry.time.toLong()) + "  " + entry.kind
        val c1Y84 = MUTED
        val d0 = J3.d_2.A(11)
        E1_2.b(source84, null, c1Y84, d0, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
        composer.endNode()
        composer.endNode()
        c1_2.d(null, 0.0f, PANEL, composer, 384, 3)
        composer.endReplaceGroup()
    }
}
