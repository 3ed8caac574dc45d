/*
 * Shows the delete-account warning, naming the account held in the shared me state and listing
 * what deletion removes.
 */
package com.belsario.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class MoreDeleteDialogText(
    private val me: MutableState<String?>,
) {
    @Composable
    operator fun invoke() {
        // me.value is interpolated directly, so a null account renders as the word null.
        Text(
            "This opens an e-mail to Examplesoft asking to delete " +
                    "\"${me.value}\". Send it from the address on your " +
                    "account. Your scripts, layouts, drawings, alerts, broker " +
                    "connections and Pilot chats are deleted within 30 days, and this cannot " +
                    "be undone."
        )
    }
}
