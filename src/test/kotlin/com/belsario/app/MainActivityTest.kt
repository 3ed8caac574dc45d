/*
 * Launches MainActivity against a test backend that is started before and closed after each test,
 * then walks the bottom tabs by their test tags. The chart is the start screen, so only the other
 * four tabs are clicked, and each click waits until that tab's screen tag appears.
 */
package com.belsario.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.belsario.app.server.Backend
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var backend: Backend

    @Before fun start() { backend = startBackend() }
    @After fun stop() = backend.close()

    /** Start: five tabs, the inbox badge from the server's unread count, each tab's screen; back to the chart. */
    @Test
    fun startsWithFiveTabsBadgeAndScreens() {
        signIn("ann@example.com")
        // Three unread notifications make the badge show 3, which is waited for below.
        repeat(3) { backend.notify("ann@example.com", "Alert $it", "NIFTY crossed") }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.onNodeWithTag("chart_loading").assertExists()
            for (tab in listOf("watch", "alerts", "inbox", "more")) {
                rule.onNodeWithTag("tab_$tab").performClick()
                rule.waitUntil(5_000) { rule.onAllNodesWithTag("screen_$tab").fetchSemanticsNodes().isNotEmpty() }
            }
            // The unmerged tree is searched so the badge text is found as its own node even where
            // it sits inside a tab's node.
            rule.waitUntil(5_000) { rule.onAllNodesWithText("3", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            // Back from the More tab returns to the chart without leaving the activity, as the
            // chart_loading and screen_more checks show.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.onNodeWithTag("chart_loading").assertExists()
            rule.onNodeWithTag("screen_more").assertDoesNotExist()
        }
    }
}
