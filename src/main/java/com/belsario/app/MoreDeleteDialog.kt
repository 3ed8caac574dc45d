/*
 * Dismisses the delete-account prompt by clearing the askDelete flag, which the caller owns and
 * observes.
 */
package com.belsario.app

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Button that closes the delete-account prompt. */
internal class MoreDeleteDialog(
    private val askDelete: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Setting false recomposes readers of askDelete, hiding the prompt.
        TextButton(onClick = { askDelete.value = false }) { Text("Got it") }
    }
}
