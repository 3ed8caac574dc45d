/*
 * Runs the inbox's server calls against a fresh test backend for each test, signed in during
 * setup. The single test walks one inbox from two notifications through reading, clearing and
 * signing out, so each step relies on the state the step before it left.
 */
package com.belsario.app

import com.belsario.app.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inbox's server calls through Api: list with unread count, mark one read, mark all read, clear, signed out. */
@RunWith(RobolectricTestRunner::class)
class InboxApiTest {
    private lateinit var backend: Backend

    /**
     * Both steps are needed here because the Api calls below need the server address that
     * startBackend sets and the session that signIn stores.
     */
    @Before fun start() { backend = startBackend(); signIn(ANA) }
    @After fun stop() = backend.close()

    @Test
    fun listMarkReadClearAndSignedOut() {
        backend.notify(ANA, "NIFTY above 24,300", "Last 24,318.55", "symbol:NSE:NIFTY")
        backend.notify(ANA, "BTCUSDT up 2%", "Last 97,250.10", "/alerts")
        // Newest first; the unread count covers the whole inbox, not only the page.
        Api.notifications(limit = 1).let { assertEquals(listOf("BTCUSDT up 2%"), it.rows.map { r -> r.title }); assertEquals(2, it.unread) }
        val rows = Api.notifications().rows
        assertEquals(listOf("BTCUSDT up 2%", "NIFTY above 24,300"), rows.map { it.title })
        assertEquals("symbol:NSE:NIFTY", rows[1].href)

        // Rows come newest first, so index 1 is the older NIFTY row; marking it read gives read
        // flags false, true and cuts unread to 1.
        Api.markRead(rows[1].id)
        Api.notifications().let { assertEquals(listOf(false, true), it.rows.map { r -> r.read }); assertEquals(1, it.unread) }
        // Called with no id, markRead marks every row read.
        Api.markRead()
        Api.notifications().let { assertEquals(listOf(true, true), it.rows.map { r -> r.read }); assertEquals(0, it.unread) }
        Api.clearInbox()
        // After clearInbox the result equals an Inbox with no rows and an unread count of zero.
        assertEquals(Inbox(emptyList(), 0), Api.notifications())

        Api.logout()
        // Once signed out, the call fails with an ApiError that carries HTTP code 401.
        assertEquals(401, assertThrows(ApiError::class.java) { Api.notifications() }.code)
    }

    private companion object { const val ANA = "ana@example.com" }
}
