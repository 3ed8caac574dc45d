/*
 * Builds the plan picker as a composable lambda whose invoke emits one column: a header row, a
 * subtitle, a monthly/yearly toggle row, an optional running-plan notice, either a loading row or
 * one card per tier, an optional status line, a payment note and a row of legal links. The six
 * MutableState values are read through MainActivity helpers. Only the yearly flag is written back,
 * through setYearly from the toggle lambdas. Every node and replace group opened here is closed in
 * reverse order, so calls must stay balanced and ordered for the slot table to line up across
 * passes.
 */
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package com.belsario.app

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

import M.E1_2
import M.U_2
import M.a1_2
import M.c1_2

import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

import X.f_2

import androidx.compose.foundation.layout.LayoutWeightElement

import com.google.android.gms.internal.play_billing.l1_2

import androidx.compose.runtime.ComposerImpl

import y.P_2
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

/** Content of the full-screen plan picker: header, monthly/yearly toggle,
 *  plan cards, status line and the terms and privacy links. */
internal class PlansScreenContent(
    private val onClose: () -> Unit,
    private val yearlyState: MutableState<*>,
    private val sourceState: MutableState<*>,
    private val offersState: MutableState<*>,
    private val activity: MainActivity,
    private val currentState: MutableState<*>,
    private val busyState: MutableState<*>,
    private val statusState: MutableState<*>
) : (Composer, Int) -> Unit {
    /**
     * Reads the yearly, source, offers and status states on every full pass, so which optional
     * parts appear (running notice, loading row versus cards, status line) follows their values at
     * that moment.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are exactly 2 and skipping is true, the body returns after
        // skipToGroupEnd() and emits nothing. Any other bit pattern always runs the full body.
        if ((changed and 3) == 2) {
            val current = composer as ComposerImpl
            if (current.skipping) {
                current.skipToGroupEnd()
                return
            }
        }
        // Plain Modifier used as the starting point for most child modifiers, so each child builds
        // its own chain rather than inheriting the screen's.
        val base = Modifier
        // The screen modifier combines BG with RectangleShape and starts the root chain, which
        // later gains the semantics block, the k2.a_2 step, 16f through b_2.f and the string
        // screen_plans.
        val screenModifier = androidx.compose.foundation.a_2.a(
            androidx.compose.foundation.layout.c_2.b,
            BG,
            RectangleShape
        )
        val composerImpl = composer as ComposerImpl
        // Each startReplaceGroup here is closed by an endReplaceGroup before the next sibling. Removing
        // either side breaks the pairing for everything that follows.
        composerImpl.startReplaceGroup(1849434622)
        var semanticsBlock = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // Built only when rememberedValue() returns the sentinel Composer.Empty, then remembered.
        // Later passes reuse the stored instance, so its body is fixed after the first pass.
        if (semanticsBlock === empty) {
            // testTagsAsResourceId set on the root applies to its whole subtree, so test tags
            // inside this screen can be read as resource IDs by UI test tools.
            semanticsBlock = { receiver: SemanticsPropertyReceiver -> receiver.testTagsAsResourceId = true }
            composerImpl.updateRememberedValue(semanticsBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val properties = semanticsBlock as (SemanticsPropertyReceiver) -> Unit
        composerImpl.endReplaceGroup()
        // semantics(false, properties) keeps mergeDescendants off, so child controls keep their
        // own semantics nodes instead of being merged into the root.
        val insetModifier = k2.a_2.v(screenModifier.semantics(false, properties), k2.a_2.s(composerImpl))
        // 16f is passed again to b_2.f for the loading row further down.
        val paddingLarge = 16f
        val rootModifier = androidx.compose.ui.platform.a_2.a(
            androidx.compose.foundation.layout.b_2.f(insetModifier, paddingLarge),
            "screen_plans"
        )
        val columnMeasure = y.s_2.a(Arrangement.Top, Alignment.Start, composerImpl, 0)
        // compoundKeyHash and the composition local map are read before startReusableNode, so they
        // describe the position where the column node is about to be opened.
        val columnKey = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = b0.a_2.c(composerImpl, rootModifier)
        val constructor = ComposeUiNode.Constructor
        // Each startReusableNode() opens a node that an endNode() closes. Here: column 74/324, header 98/126,
        // toggle 140/184, loading 207/225, legal links 283/323.
        composerImpl.startReusableNode()
        // When inserting, the node is created through createNode(constructor), else useNode() runs. The
        // four setters below then apply in the same order in both cases.
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        P.d_2.N(composerImpl, setMeasurePolicy, columnMeasure)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        P.d_2.N(composerImpl, setLocals, columnLocals)
        val setKey = ComposeUiNode.SetCompositeKeyHash
        // The key is written only when inserting or the stored rememberedValue() differs from it, so an
        // unchanged key skips l1_2.k.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
            l1_2.k(columnKey, composerImpl, columnKey, setKey)
        }
        val setModifier = ComposeUiNode.SetModifier
        P.d_2.N(composerImpl, setModifier, columnModifier)

        // Header: title + close
        val centerVertically = Alignment.CenterVertically
        val startArrangement = Arrangement.Start
        val headerMeasure = P_2.a(startArrangement, centerVertically, composerImpl, 48)
        val headerKey = composerImpl.compoundKeyHash
        val headerLocals = composerImpl.currentCompositionLocalMap
        // The header, toggle and legal rows each start from the plain base modifier rather than
        // rootModifier, which only the outer column receives.
        val headerModifier = b0.a_2.c(composerImpl, base)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        P.d_2.N(composerImpl, setMeasurePolicy, headerMeasure)
        P.d_2.N(composerImpl, setLocals, headerLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != headerKey) {
            l1_2.k(headerKey, composerImpl, headerKey, setKey)
        }
        P.d_2.N(composerImpl, setModifier, headerModifier)
        val titleColor = FG
        val titleWeight = FontWeight.Bold
        val titleSize = J3.d_2.A(20)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // LayoutWeightElement(1.0f, true) gives the title the row width left after the close
        // control is measured, with fill on, which pushes the close control to the row's end.
        E1_2.b(
            "Upgrade", LayoutWeightElement(1.0f, true), titleColor, titleSize, titleWeight, null, 0L, 0L, 0,
            false, 0, 0, null, composerImpl, 200070, 0, 131024
        )
        val closeModifier = androidx.compose.ui.platform.a_2.a(base, "plans_close")
        val singletons = LoweredSingletons.INSTANCE
        // onClose is passed as received, not wrapped in a remembered lambda like the toggle
        // callbacks.
        c1_2.e(
            onClose, closeModifier, false, null, singletons.`getLambda$760345811$app_release`(),
            composerImpl, 196656
        )
        // Closes the header row, so the subtitle and spacer that follow become children of the
        // outer column.
        composerImpl.endNode()
        E1_2.b(
            "One plan for your account: it works in the app and on the website.", null, MUTED,
            J3.d_2.A(13), null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3462, 0, 131058
        )
        val gapMedium = 12f
        // 12f here is reused later as the gap inside the loading row.
        y.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.c(base, gapMedium))

        // Monthly / Yearly toggle
        val topAlignment = Alignment.Top
        val toggleMeasure = P_2.a(startArrangement, topAlignment, composerImpl, 0)
        val toggleKey = composerImpl.compoundKeyHash
        val toggleLocals = composerImpl.currentCompositionLocalMap
        val toggleModifier = b0.a_2.c(composerImpl, base)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        P.d_2.N(composerImpl, setMeasurePolicy, toggleMeasure)
        P.d_2.N(composerImpl, setLocals, toggleLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != toggleKey) {
            l1_2.k(toggleKey, composerImpl, toggleKey, setKey)
        }
        P.d_2.N(composerImpl, setModifier, toggleModifier)
        // Both selection flags come from isYearly on the same state, so exactly one is true:
        // isYearly true gives monthlySelected false and yearlySelected true.
        val monthlySelected = !MainActivity.isYearly(yearlyState)
        composerImpl.startReplaceGroup(5004770)
        var selectMonthly = composerImpl.rememberedValue()
        if (selectMonthly === empty) {
            // Writes false through setYearly; on the next pass the period used to pick each card's
            // offer switches to monthly.
            selectMonthly = { MainActivity.setYearly(yearlyState, false) }
            composerImpl.updateRememberedValue(selectMonthly)
        }
        @Suppress("UNCHECKED_CAST")
        val onMonthly = selectMonthly as () -> Unit
        composerImpl.endReplaceGroup()
        U_2.c(
            monthlySelected, onMonthly, singletons.`getLambda$_151284762$app_release`(),
            androidx.compose.ui.platform.a_2.a(base, "plans_monthly"), false, null, null, null, null,
            composerImpl, 3504
        )
        val gapSmall = 8f
        // 8f is reused as the vertical gap after the toggle row and passed to the status line's
        // and payment note's modifier calls.
        y.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.l(gapSmall))
        val yearlySelected = MainActivity.isYearly(yearlyState)
        composerImpl.startReplaceGroup(5004770)
        var selectYearly = composerImpl.rememberedValue()
        if (selectYearly === empty) {
            // Writes true, so the card lookup below matches only offers whose period is yearly.
            selectYearly = { MainActivity.setYearly(yearlyState, true) }
            composerImpl.updateRememberedValue(selectYearly)
        }
        @Suppress("UNCHECKED_CAST")
        val onYearly = selectYearly as () -> Unit
        composerImpl.endReplaceGroup()
        U_2.c(
            yearlySelected, onYearly, singletons.`getLambda$1631308431$app_release`(),
            androidx.compose.ui.platform.a_2.a(base, "plans_yearly"), false, null, null, null, null,
            composerImpl, 3504
        )
        // Ends the toggle row; everything after it goes back into the outer column.
        composerImpl.endNode()
        y.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.c(base, gapSmall))
        composerImpl.startReplaceGroup(883686198)
        // The running-plan notice shows only when the source value equals web exactly; any other
        // value skips it. The replace group still opens and closes on every pass, so the slot
        // layout stays the same.
        if (MainActivity.sourceValue(sourceState) == "web") {
            E1_2.b(
                "Your current plan is still running. You can change it here after it ends.",
                androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.b_2.h(base, 0.0f, 4f, 1),
                    "plans_running"
                ),
                AMBER, J3.d_2.A(13), null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3510, 0, 131056
            )
        }
        composerImpl.endReplaceGroup()
        val offers = MainActivity.offersValue(offersState)
        // Null means no list yet. An empty list is not null, so it takes the card branch and still
        // emits one card per tier, each with a null offer.
        if (offers == null) {
            // Shown while the plan offers are still loading
            composerImpl.startReplaceGroup(883695600)
            val loadingModifier = androidx.compose.foundation.layout.b_2.f(base, paddingLarge)
            val loadingMeasure = P_2.a(startArrangement, topAlignment, composerImpl, 0)
            val loadingKey = composerImpl.compoundKeyHash
            val loadingLocals = composerImpl.currentCompositionLocalMap
            val loadingNodeModifier = b0.a_2.c(composerImpl, loadingModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            P.d_2.N(composerImpl, setMeasurePolicy, loadingMeasure)
            P.d_2.N(composerImpl, setLocals, loadingLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != loadingKey) {
                l1_2.k(loadingKey, composerImpl, loadingKey, setKey)
            }
            P.d_2.N(composerImpl, setModifier, loadingNodeModifier)
            a1_2.a(0.0f, 0, 6, 0L, 0L, composerImpl, androidx.compose.foundation.layout.c_2.h(base, 20f))
            y.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.l(gapMedium))
            E1_2.b(
                "Loading plans...", null, MUTED, 0L, null, null, 0L, 0L, 0, false, 0, 0, null,
                composerImpl, 390, 0, 131066
            )
            composerImpl.endNode()
            composerImpl.endReplaceGroup()
        } else {
            // One card per tier with the offer for the chosen period
            composerImpl.startReplaceGroup(1625008570)
            // Cards follow the order of PlayStore.TIERS, not the order of offers. Duplicates in
            // offers are ignored because firstOrNull takes the first match.
            for (tier in PlayStore.TIERS) {
                // The period string is recomputed for each offer tested. With isYearly false, an
                // offer matches only if its tier equals this tier and its period is monthly. If
                // none matches, offer is null and is still handed to the card content.
                val offer = offers.firstOrNull {
                    it.tier == tier &&
                        it.period == (if (MainActivity.isYearly(yearlyState)) "yearly" else "monthly")
                }
                // Each card gets the string plan_ followed by the tier. Its content object is
                // built anew with tier, offer, activity and four of the states, then passed
                // through f_2.b with a fixed key.
                c1_2.c(
                    androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.b_2.h(
                            androidx.compose.foundation.layout.c_2.a, 0.0f, 6f, 1
                        ),
                        "plan_$tier"
                    ),
                    null,
                    c1_2.h(PANEL, composerImpl),
                    null,
                    f_2.b(
                        1811011931,
                        `MainActivity$PlansScreen$2$2$4$1`(
                            tier, offer, activity, yearlyState, currentState, busyState, sourceState
                        ),
                        composerImpl
                    ),
                    composerImpl,
                    196608,
                    26
                )
            }
            composerImpl.endReplaceGroup()
        }
        composerImpl.startReplaceGroup(883750560)
        // The status line appears only when the status value is non-empty; an empty value emits
        // nothing inside this group.
        if (MainActivity.statusValue(statusState).isNotEmpty()) {
            val status = MainActivity.statusValue(statusState)
            E1_2.b(
                status,
                androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.b_2.h(base, 0.0f, gapSmall, 1),
                    "plans_status"
                ),
                AMBER, J3.d_2.A(13), null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3504, 0, 131056
            )
        }
        composerImpl.endReplaceGroup()
        // The payment note is emitted on every pass, whether offers are loaded or not.
        E1_2.b(
            "Payment through Google Play. Plans renew automatically until you cancel in Google Play; cancelling keeps the plan until the end of the time paid for.",
            androidx.compose.foundation.layout.b_2.j(base, 0.0f, gapSmall, 0.0f, 13),
            MUTED, J3.d_2.A(12), null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3510, 0, 131056
        )

        // Legal: terms & privacy (opens hosted pages).
        val legalMeasure = P_2.a(Arrangement.Start, topAlignment, composerImpl, 0)
        // The legal row repeats the node sequence of the other rows but names the ComposeUiNode
        // members directly instead of the locals captured earlier; both refer to the same values.
        val legalKey = composerImpl.compoundKeyHash
        val legalLocals = composerImpl.currentCompositionLocalMap
        val legalModifier = b0.a_2.c(composerImpl, base)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(ComposeUiNode.Constructor)
        } else {
            composerImpl.useNode()
        }
        P.d_2.N(composerImpl, ComposeUiNode.SetMeasurePolicy, legalMeasure)
        P.d_2.N(composerImpl, ComposeUiNode.SetResolvedCompositionLocals, legalLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != legalKey) {
            l1_2.k(legalKey, composerImpl, legalKey, ComposeUiNode.SetCompositeKeyHash)
        }
        P.d_2.N(composerImpl, ComposeUiNode.SetModifier, legalModifier)
        composerImpl.startReplaceGroup(5004770)
        // Unlike the toggle lambdas, these are rebuilt when changedInstance(activity) is true as well as when
        // the slot holds the sentinel.
        val termsChanged = composerImpl.changedInstance(activity)
        var openTerms = composerImpl.rememberedValue()
        if (termsChanged || openTerms === empty) {
            // Captures activity and hands the path /terms to openWeb when invoked.
            openTerms = { activity.openWeb("/terms") }
            composerImpl.updateRememberedValue(openTerms)
        }
        @Suppress("UNCHECKED_CAST")
        val onTerms = openTerms as () -> Unit
        composerImpl.endReplaceGroup()
        c1_2.g(
            onTerms, null, false, null, null, null, singletons.`getLambda$_1379290309$app_release`(),
            composerImpl, 805306368, 510
        )
        composerImpl.startReplaceGroup(5004770)
        val privacyChanged = composerImpl.changedInstance(activity)
        var openPrivacy = composerImpl.rememberedValue()
        if (privacyChanged || openPrivacy === empty) {
            // Same pattern as the terms link, with the path /privacy; its own replace group keeps
            // its remembered slot separate from the terms one.
            openPrivacy = { activity.openWeb("/privacy") }
            composerImpl.updateRememberedValue(openPrivacy)
        }
        @Suppress("UNCHECKED_CAST")
        val onPrivacy = openPrivacy as () -> Unit
        composerImpl.endReplaceGroup()
        c1_2.g(
            onPrivacy, null, false, null, null, null, singletons.`getLambda$_2141137820$app_release`(),
            composerImpl, 805306368, 510
        )
        // The first endNode closes the legal row and the second the outer column; dropping or
        // swapping either leaves a node open when invoke returns.
        composerImpl.endNode()
        composerImpl.endNode()
    }
}
