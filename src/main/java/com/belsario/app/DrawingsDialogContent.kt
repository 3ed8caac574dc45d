/*
 * Draws the body of the drawings dialog as a function object that Compose calls with a composer
 * and change flags. invoke opens a column holding the count line and a stop button. After that it
 * shows either a row with a prompt, a remove button and a cancel button, or a single remove
 * button, depending on MainActivity.isConfirmShown(confirm). Clicks run remembered lambdas that
 * call the companion helpers. Stop and remove act on activity.chart and then call close, while
 * show and hide only flip confirm, which is how the two branches trade places.
 */
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package com.belsario.app

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import M.E1_2
import M.c1_2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import X.f_2

import androidx.compose.foundation.layout.LayoutWeightElement

import com.google.android.gms.internal.play_billing.l1_2

import y.P_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Dialog body showing how many drawings the chart has. While confirm reports shown, a row with
 * remove and cancel buttons replaces the single remove button.
 */
internal class DrawingsDialogContent(
    private val count: Int,
    private val activity: MainActivity,
    private val close: () -> Unit,
    private val confirm: MutableState<*>,
) : (Composer, Int) -> Unit {

    /**
     * Every group and node started in this method is ended on the same path, in reverse order, and
     * the early return ends its group through skipToGroupEnd.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedParams: Int) {
        // From here on composer is used as ComposerImpl, and any other Composer implementation
        // throws ClassCastException.
        composer as ComposerImpl
        // When the low two bits of changedParams equal 2 and composer.skipping is true, nothing below
        // runs.
        if (changedParams and 3 == 2 && composer.skipping) {
            // Skipping leaves the nodes from the last run in place, along with the actions they
            // already hold.
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        // rememberedValue returns this marker for a slot that was never written, and the ===
        // checks below use it to tell a first composition apart from a stored lambda.
        val empty = Composer.Empty

        // Remembered semantics block for the dialog column
        composer.startReplaceGroup(1849434622)
        // Built once and reused; it is replaced only while the slot still holds the empty marker.
        var semanticsBlock = composer.rememberedValue()
        if (semanticsBlock === empty) {
            semanticsBlock = { semantics: SemanticsPropertyReceiver -> semantics.testTagsAsResourceId = true }
            composer.updateRememberedValue(semanticsBlock)
        }
        composer.endReplaceGroup()
        // mergeDescendants is false, so the column doesn't fold its children's semantics into one
        // node, and testTagsAsResourceId set here applies to the whole subtree.
        val applySemantics = modifier.semantics(false, semanticsBlock as (SemanticsPropertyReceiver) -> Unit)

        // Column node holding the dialog content
        val columnPolicy = y.s_2.a(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = b0.a_2.c(composer, applySemantics)
        val createNode = ComposeUiNode.Constructor
        // On the first composition inserting is true and a new node is made with
        // ComposeUiNode.Constructor. On later runs useNode takes the existing node, so the setters
        // below update it in place.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(createNode)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        P.d_2.N(composer, setMeasurePolicy, columnPolicy)
        val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        P.d_2.N(composer, setCompositionLocals, columnLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insert, or when the stored value no longer equals
        // columnKey, so an unmoved position skips the write.
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            l1_2.k(columnKey, composer, columnKey, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        P.d_2.N(composer, setModifier, columnModifier)

        // Plural unless count is 1: 1 gives "1 drawing", while 0 or 3 give "0 drawings" and "3
        // drawings".
        E1_2.b(
            "$count drawing${if (count == 1) "" else "s"} on this chart, saved with your layout.",
            null,
            MUTED,
            J3.d_2.A(13),
            null,
            null,
            0L,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            3456,
            0,
            131058,
        )
        y.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 8f))

        // Key -1633490746 appears again for the remove action, but that one sits under the row's
        // group, so the two remembered slots don't collide.
        composer.startReplaceGroup(-1633490746)
        // Rebuilt when activity or close changes, so a click never reaches a stale chart or close
        // callback.
        val stopChanged = composer.changedInstance(activity) or composer.changed(close)
        var stopAction = composer.rememberedValue()
        if (stopChanged || stopAction === empty) {
            stopAction = { stopDrawingAndClose(activity, close) }
            composer.updateRememberedValue(stopAction)
        }
        composer.endReplaceGroup()
        // The button bodies come from the single LoweredSingletons.INSTANCE, so the same content
        // object is passed on every run.
        val singletons = LoweredSingletons.INSTANCE
        // The stop button is emitted in both branches, before the branch is chosen.
        c1_2.g(
            stopAction as () -> Unit,
            androidx.compose.ui.platform.a_2.a(modifier, "stop_drawing"),
            false,
            null,
            null,
            null,
            singletons.`getLambda$661652635$app_release`(),
            composer,
            805306416,
            508,
        )
        // The two branches open different keys (894873427 and 1971064794), so toggling confirm
        // swaps the row and the button without mixing their remembered values.
        if (MainActivity.isConfirmShown(confirm)) {
            composer.startReplaceGroup(894873427)

            // Row node holding the confirmation text and buttons
            val rowPolicy = P_2.a(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val rowKey = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = b0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            P.d_2.N(composer, setMeasurePolicy, rowPolicy)
            P.d_2.N(composer, setCompositionLocals, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                l1_2.k(rowKey, composer, rowKey, setCompositeKeyHash)
            }
            P.d_2.N(composer, setModifier, rowModifier)

            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // Weight 1 with fill lets the prompt take the width left beside the two buttons.
            E1_2.b(
                "Remove all $count?",
                LayoutWeightElement(1.0f, true),
                FG,
                0L,
                null,
                null,
                0L,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                384,
                0,
                131064,
            )

            // This action is keyed on activity and close like the stop action, so removal runs
            // against the current chart and the current close.
            composer.startReplaceGroup(-1633490746)
            val removeChanged = composer.changedInstance(activity) or composer.changed(close)
            var removeAction = composer.rememberedValue()
            if (removeChanged || removeAction === empty) {
                removeAction = { removeDrawingsAndClose(activity, close) }
                composer.updateRememberedValue(removeAction)
            }
            composer.endReplaceGroup()
            c1_2.g(
                removeAction as () -> Unit,
                androidx.compose.ui.platform.a_2.a(modifier, "remove_confirm"),
                false,
                null,
                null,
                null,
                singletons.`getLambda$418415699$app_release`(),
                composer,
                805306416,
                508,
            )

            // Key 5004770 is used again in the other branch, but the two sit under different
            // branch groups, so their slots stay apart.
            composer.startReplaceGroup(5004770)
            var cancelAction = composer.rememberedValue()
            // This lambda is built only when the slot is empty, with no changed check, so it keeps
            // the confirm it captured first. confirm must stay the same object for as long as this
            // row is shown.
            if (cancelAction === empty) {
                // Only hides the confirmation row. The dialog stays open and nothing is removed.
                cancelAction = { hideRemoveConfirm(confirm) }
                composer.updateRememberedValue(cancelAction)
            }
            composer.endReplaceGroup()
            // The cancel button gets null where the two remove buttons pass a modifier built from
            // a tag string.
            c1_2.g(
                cancelAction as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                singletons.`getLambda$_89453252$app_release`(),
                composer,
                805306374,
                510,
            )
            // The row node ends before its replace group, the reverse of the order in which they
            // started.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1971064794)
            // With no drawings the remove button is disabled, so the confirmation row can't be
            // reached.
            val enabled = count > 0
            val removeModifier = androidx.compose.ui.platform.a_2.a(modifier, "remove_drawings")
            composer.startReplaceGroup(5004770)
            var showConfirm = composer.rememberedValue()
            // The same rule as for cancel applies: built once, this lambda keeps the first confirm
            // it saw.
            if (showConfirm === empty) {
                showConfirm = { showRemoveConfirm(confirm) }
                composer.updateRememberedValue(showConfirm)
            }
            composer.endReplaceGroup()
            // The other buttons use fixed LoweredSingletons bodies, but this one's body is a new
            // DrawingsDialogRemoveAllText(count) on each run, so it can change with count.
            c1_2.g(
                showConfirm as () -> Unit,
                removeModifier,
                enabled,
                null,
                null,
                null,
                f_2.b(702283936, DrawingsDialogRemoveAllText(count), composer),
                composer,
                805306422,
                504,
            )
            composer.endReplaceGroup()
        }
        // This closes the column node started by the first startReusableNode, and whichever branch
        // ran has already closed its own group.
        composer.endNode()
    }

    companion object {
        /**
         * close runs only after stopDrawing returns, so if stopDrawing throws, the dialog stays
         * open.
         */
        private fun stopDrawingAndClose(activity: MainActivity, close: () -> Unit) {
            // Drawing mode ends before the dialog closes.
            activity.chart.stopDrawing()
            close()
        }

        private fun showRemoveConfirm(confirm: MutableState<*>) {
            // This is the counterpart of hideRemoveConfirm, and invoke reads the same confirm back
            // through MainActivity.isConfirmShown.
            MainActivity.setConfirmShown(confirm, true)
        }

        private fun hideRemoveConfirm(confirm: MutableState<*>) {
            MainActivity.setConfirmShown(confirm, false)
        }

        private fun removeDrawingsAndClose(activity: MainActivity, close: () -> Unit) {
            // Reached only from the confirmation row's remove button, never from the first remove
            // button.
            activity.chart.removeDrawings()
            // As with stop, close runs only after removeDrawings returns.
            close()
        }
    }
}
