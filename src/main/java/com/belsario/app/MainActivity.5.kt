package com.belsario.app

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : FragmentActivity() {

    /**
     * Stateless lock screen: it does no unlock check of its own and leaves that to the caller
     * through onUnlock.
     */
    @Composable
fun LockScreen(
    onUnlock: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BG),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Left without a content description because the "Unlock" button text already gives the
        // meaning.
        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = null,
            tint = FG,
            modifier = Modifier.size(48.dp),
        )
        Spacer(Modifier.height(16.dp))
        Button(onClick = onUnlock) { Text("Unlock") }
    }
}

@Composable
fun MoreScreen() {

    // Coroutines launched from this scope are cancelled when MoreScreen leaves composition.
    val scope = rememberCoroutineScope()

    // Account state — email is null while loading and empty when signed out.
    var accountEmail by remember { mutableStateOf<String?>(null) }

    // App-lock toggle (read/write, persisted).
    var appLock by remember { mutableStateOf(Config.appLock) }

    // Timeframes editor, comma-separated.
    var timeframesText by remember { mutableStateOf(Config.timeframes.joinToString(", ")) }

    // Base URL.
    var baseUrl by remember { mutableStateOf(Config.baseUrl) }
    var showDeleteConfirm by remember { mutableStateOf(false) }

    // Load current account on first composition, without blocking the UI.
    LaunchedEffect(Unit) {
        // Auth.currentEmail() runs on the IO dispatcher, so the lookup never runs on the main
        // thread.
        accountEmail = withContext(Dispatchers.IO) { Auth.currentEmail() }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(12.dp)
            .testTag("screen_more"),
    ) {
        // ── Account row ───────────────────────────────────────────────────
        // When signed out: "Sign in with Google".
        // When signed in: email + "Sign out".
        Text("Account", color = FG, fontWeight = FontWeight.SemiBold)
        when {
            // The null check must come first: null means still loading, and isNullOrEmpty would
            // otherwise treat it as signed out.
            accountEmail == null -> {
                Text("Checking...", color = MUTED)
            }
            accountEmail.isNullOrEmpty() -> {
                // Signed out — explicit Sign In button.
                Button(
                    onClick = { signIn() },
                    modifier = Modifier.testTag("signin_btn"),
                ) { Text("Sign in with Google") }
            }
            else -> {
                // Signed in — email display + Sign out.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1f gives the email the remaining width, so the Sign out button keeps
                    // its place at the row end.
                    Text("Signed in as $accountEmail", color = FG, modifier = Modifier.weight(1f).testTag("signed_in_as"))
                    OutlinedButton(
                        onClick = {
                            scope.launch {
                                // Failures from Credential Manager are swallowed, so
                                // Auth.signOut() always runs after this block.
                                runCatching {
                                    // clearCredentialState is a suspend call, which is why the
                                    // whole sign-out runs inside scope.launch.
                                    val mgr = CredentialManager.create(this@MainActivity)
                                    mgr.clearCredentialState(ClearCredentialStateRequest())
                                }
                                Auth.signOut()
                                accountEmail = null
                            }
                        },
                        modifier = Modifier.testTag("signout_btn"),
                    ) { Text("Sign out") }
                }
            }
        }

        // Delete account — only shown when signed in; confirmation dialog gates it.
        if (accountEmail?.isNotEmpty() == true) {
            // Shown only when the email is non-null and non-empty, so there is an account to
            // delete.
            TextButton(
                onClick = { showDeleteConfirm = true },
                modifier = Modifier.testTag("delete_account_btn"),
            ) { Text("Delete account") }
        }

        if (showDeleteConfirm) {
            // On confirm, any failure of Api.deleteAccount() is swallowed, and the local sign-out
            // still happens.
            AlertDialog(
                onDismissRequest = { showDeleteConfirm = false },
                confirmButton = {
                    TextButton(onClick = {
                        // Wipe server data and local session; stay on app (signed out).
                        runCatching { Api.deleteAccount() }
                        Auth.signOut()
                        accountEmail = null
                        showDeleteConfirm = false
                    }) { Text("Delete account") }
                },
                dismissButton = {
                    TextButton(onClick = { showDeleteConfirm = false }) { Text("Cancel") }
                },
                title = { Text("Delete account?") },
                text = { Text("This permanently deletes the cloud layouts, alerts, and device-locks of $accountEmail. This cannot be undone.") },
            )
        }

        Divider(color = PANEL, modifier = Modifier.padding(vertical = 12.dp))
        // The plan section is built only for a signed-in account.
        if (!accountEmail.isNullOrEmpty()) {
            PlanSection()
        }
        Divider(color = PANEL, modifier = Modifier.padding(vertical = 12.dp))
        // App lock — toggle writes Config.appLock.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text("App lock", color = FG)
                Text(
                    "Ask for fingerprint or screen lock after 30 seconds away.",
                    color = MUTED,
                    fontSize = 12.sp,
                )
            }
            // Writes both the local state and Config.appLock, so the switch and the persisted
            // value stay in step.
            Switch(
                checked = appLock,
                onCheckedChange = {
                    appLock = it
                    Config.appLock = it
                },
                modifier = Modifier.testTag("lock_switch"),
            )
        }
        // The editor below splits on commas and spaces. "a, b" gives "a", "", "b"; tokens that are
        // not Resolution names, including the empty one, are dropped. An all-invalid or empty
        // field leaves Config.timeframes unchanged.
        Spacer(Modifier.height(12.dp))
        // Timeframes — free-text editor.
        OutlinedTextField(
            value = timeframesText,
            onValueChange = {
                timeframesText = it
                // Only parse (and persist) valid lists of known Resolution values.
                val parsed = it.split(',', ' ')
                    .mapNotNull { t ->
                        runCatching { com.belsario.shared.Resolution.valueOf(t.trim()) }.getOrNull()
                    }
                if (parsed.isNotEmpty()) Config.timeframes = parsed
            },
            label = { Text("Timeframes") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("tf_edit"),
        )
        // Resets both Config and the field text, because the text is separate state that may hold
        // tokens the parser dropped.
        TextButton(
            onClick = {
                Config.timeframes = Config.defaultTimeframes
                timeframesText = Config.timeframes.joinToString(", ")
            },
        ) { Text("Reset to defaults") }

        Divider(color = PANEL, modifier = Modifier.padding(vertical = 12.dp))
        Text("BelsaRio 1.1.2", color = MUTED, fontSize = 12.sp)
        Text(
            "Feedback: use Feedback in the chart's More menu. The team reads every message.",
            color = MUTED,
            fontSize = 12.sp,
        )
        // Both links open in whatever app handles ACTION_VIEW for the URL.
        Row {
            TextButton(
                onClick = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Net.SITE_URL))) },
                modifier = Modifier.testTag("privacy_link"),
            ) { Text("Privacy") }
            TextButton(
                onClick = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Net.TERMS_URL))) },
            ) { Text("Terms") }
        }
    }
}
}
