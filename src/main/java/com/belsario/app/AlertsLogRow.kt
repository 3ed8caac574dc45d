package com.belsario.app

import M.E1_2

import P.m_2
import P.q_2

import com.google.android.gms.internal.play_billing.l1_2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Draws one delivery-log row for items[index]. Index must be within items, or the lookup below
 * throws.
 */
@OptIn(ExperimentalComposeUiApi::class)
class AlertsLogRow(private val items: List<DeliveryLog.Entry>) : Function4<z.a_2, Int, m_2, Int, Unit> {

    override fun invoke(scope: z.a_2, index: Int, composer: m_2, changed: Int) {
        var dirty = changed
        if (changed and 6 == 0) dirty = dirty or (if ((composer as q_2).f(scope)) 4 else 2)
        if (changed and 0x30 == 0) dirty = dirty or (if ((composer as q_2).d(index)) 32 else 16)
        // Skips only when 0x92 is set and bit 0 is clear. For example, scope unchanged (2) plus
        // index unchanged (16) plus 0x80 from changed gives 146.
        if (dirty and 0x93 == 146) {
            val skipping = composer as q_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        val e = items[index]
        val composerImpl = composer as q_2
        composerImpl.Q(1579283534)
        val modifier = androidx.compose.ui.platform.a_2.a(
            androidx.compose.foundation.layout.b_2.h(Modifier, 0.0f, 4, 1),
            "log_row"
        )
        val measurePolicy = y.s_2.a(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val compositeKeyHash = composerImpl.P_3
        val localMap = composerImpl.m()
        val materialized = b0.a_2.c(composerImpl, modifier)
        val constructor = ComposeUiNode.Constructor
        composerImpl.T()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.c0()
        }
        P.d_2.N(composerImpl, ComposeUiNode.SetMeasurePolicy, measurePolicy)
        P.d_2.N(composerImpl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
            l1_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        P.d_2.N(composerImpl, ComposeUiNode.SetModifier, materialized)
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
        composerImpl.Q(1599347590)
        // An empty detail adds no second line.
        if (e.detail.length > 0) {
            E1_2.b(
                e.detail, null, MUTED, J3.d_2.A(11), null, null, 0L, 0L, 2, false, 2, 0, null,
                composerImpl, 3456, 3120, 120818
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
        composerImpl.p(false)
    }
}
