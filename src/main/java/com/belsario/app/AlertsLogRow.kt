/*
 * Draws one row for a lazy list of DeliveryLog entries; the object holds the whole list and is
 * invoked once per item with its index. Unless it can skip, it opens a replace group, emits one
 * layout node and fills it with a timestamped headline and, when the entry has detail text, a
 * second line. Each start call is closed by a matching end call in reverse order.
 */
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package com.belsario.app

import M.E1_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import com.google.android.gms.internal.play_billing.l1_2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.lazy.LazyItemScope

class AlertsLogRow(private val items: List<DeliveryLog.Entry>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if (changed and 6 == 0) dirty = dirty or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
        if (changed and 0x30 == 0) dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
        // Skipping needs dirty and 0x93 to equal 146, meaning bits 1, 4 and 7 are set and bit 0 is
        // clear. For example, dirty 146 passes, while 148 (scope reported changed) masks to 144
        // and the row is recomposed.
        if (dirty and 0x93 == 146) {
            val current = composer as ComposerImpl
            if (current.skipping) {
                current.skipToGroupEnd()
                return
            }
        }
        // index must lie within items, or the list get throws.
        val e = items[index]
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceGroup(1579283534)
        val modifier = androidx.compose.ui.platform.a_2.a(
            androidx.compose.foundation.layout.b_2.h(Modifier, 0.0f, 4, 1),
            "log_row"
        )
        val measurePolicy = y.s_2.a(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = b0.a_2.c(composerImpl, modifier)
        val constructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        // On first composition a new node is created, and on recomposition the existing node is
        // reused. The setters below must follow in either case.
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        P.d_2.N(composerImpl, ComposeUiNode.SetMeasurePolicy, measurePolicy)
        P.d_2.N(composerImpl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash goes to the node only on insert or when it differs from the stored value.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            l1_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        P.d_2.N(composerImpl, ComposeUiNode.SetModifier, materialized)
        // The colour is DOWN when what begins with "NOT" or "Stopped" (case-sensitive), and FG
        // otherwise: "NOT sent" gets DOWN, but "not sent" gets FG. e.time is read as milliseconds
        // since the epoch and formatted in the device's default locale.
        E1_2.b(
            SimpleDateFormat("dd MMM HH:mm:ss", Locale.getDefault()).format(Date(e.time)) + "  " + e.what,
            null,
            if (!e.what.startsWith("NOT", false) && !e.what.startsWith(
                    "Stopped",
                    false
                )
            ) FG else DOWN,
            J3.d_2.A(12), null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058
        )
        composerImpl.startReplaceGroup(1599347590)
        // The optional detail line sits in its own replace group, so the group layout stays the
        // same whether or not detail is present.
        if (e.detail.length > 0) {
            E1_2.b(
                e.detail, null, MUTED, J3.d_2.A(11), null, null, 0L, 0L, 2, false, 2, 0, null,
                composerImpl, 3456, 3120, 120818
            )
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
        composerImpl.endReplaceGroup()
    }
}
