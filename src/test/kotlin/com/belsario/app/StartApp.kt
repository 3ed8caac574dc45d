/*
 * Runs the app on a 411 by 891 dp screen with native graphics, so real pixels are drawn, against a
 * seeded demo account. For each tab it waits for the screen, lets it settle, draws the window's
 * root view into a bitmap and writes it as a PNG, then prints every text in the semantics tree.
 */
package com.belsario.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start (README): the backend stand-in, a signed-in demo account with two fired alerts, and
 *  MainActivity pointed at it; a PNG of each tab under target/screenshots and the texts on screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val backend = startBackend()
        signIn("demo@example.com")
        backend.notify("demo@example.com", "NIFTY crossed 25,000", "Price alert", "symbol:NSE:NIFTY")
        backend.notify("demo@example.com", "RELIANCE below 2,900", "Price alert", "symbol:NSE:RELIANCE")
        // Prints the backend's address so the run's output shows where the app was pointed.
        println("Backend stand-in at ${backend.url}")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            for (tab in listOf("chart", "watch", "alerts", "inbox", "more")) {
                rule.onNodeWithTag("tab_$tab").performClick()
                // The chart tab has no screen tag to wait for, so the condition passes at once for
                // it.
                rule.waitUntil(5_000) { tab == "chart" || rule.onAllNodesWithTag("screen_$tab").fetchSemanticsNodes().isNotEmpty() }
                // The half second lets loading work finish before the idle wait and the snapshot.
                Thread.sleep(500)
                rule.waitForIdle()
                scenario.onActivity { a ->
                    val root = a.window.decorView.rootView
                    // The bitmap matches the root view's size; for PNG the quality value 100 is
                    // ignored because the format is lossless.
                    val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    root.draw(Canvas(bmp))
                    // The path is relative to the working directory, and the folder is created on
                    // first use.
                    val out = File("target/screenshots/$tab.png").apply { parentFile!!.mkdirs() }
                    out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("== $tab tab: ${out.absolutePath}")
                }
                val roots = rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
                // Walks the tree one level at a time: each step takes the previous level's
                // children, and ifEmpty(null) ends the sequence after the deepest level. A node's
                // several text parts are joined with spaces.
                val texts = generateSequence(roots) { level -> level.flatMap { it.children }.ifEmpty { null } }
                    .flatten().mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }.toList()
                texts.forEach { println("   $it") }
            }
        }
        backend.close()
    }
}
