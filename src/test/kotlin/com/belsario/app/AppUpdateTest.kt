/*
 * Exercises AppUpdate.check against a local Backend whose release sets the latest and minimum
 * versions, with this build at 4. The check helper puts a stale offer in place so the check runs,
 * then waits until the offer changes and returns it. The test goes through an optional offer,
 * putting it off with later, a newer release that is offered again, a forced release that later
 * cannot put off, and a release no newer than this build.
 */
package com.belsario.app

import androidx.test.core.app.ApplicationProvider
import com.belsario.app.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The update prompt read from /api/app/version (this build is 4). */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private lateinit var backend: Backend

    @Before fun start() { backend = startBackend() }
    /**
     * Clears the offer so no test starts with one left on screen.
     */
    @After fun stop() { backend.close(); AppUpdate.offer.value = null }

    /** Runs a check now and returns its offer. A stale offer on screen lets check() past its 6 h throttle, and the
     *  quiet outcome clears it, so either way the outcome is seen. */
    private fun check(): AppUpdate.Info? {
        // Version 0 and empty texts mark the stale offer; the wait uses !==, so any new result,
        // even an equal one, ends it.
        val stale = AppUpdate.Info(0, false, "", "", "")
        AppUpdate.offer.value = stale
        AppUpdate.check(ApplicationProvider.getApplicationContext())
        waitFor("the update check") { AppUpdate.offer.value !== stale }
        return AppUpdate.offer.value
    }

    @Test
    fun offersNewerForcesBelowMinAndLaterWaitsForANewerVersion() {
        // The manifest file: 1.2.0 (5), min 2.
        val first = check()!!
        assertEquals(listOf<Any>(5, false, "1.2.0"), listOf(first.latest, first.forced, first.name))
        assertEquals(backend.url + "/download/belsario-1.2.0.apk", first.url)

        // later clears the offer and remembers version 5 as put off.
        AppUpdate.later(ApplicationProvider.getApplicationContext())
        assertNull(AppUpdate.offer.value)
        assertNull(check())                  // 5 was put off
        backend.release(latest = 6, min = 2)
        assertEquals(6, check()!!.latest)    // a newer one is offered again

        // A minimum of 5 is above this build's 4, so the offer is forced.
        backend.release(latest = 6, min = 5)
        assertTrue(check()!!.forced)         // this build is below min
        AppUpdate.later(ApplicationProvider.getApplicationContext())
        assertTrue(check()!!.forced)         // and "Later" doesn't put it off
        backend.release(latest = 4, min = 1)
        assertNull(check())                  // nothing newer than this build
    }
}
