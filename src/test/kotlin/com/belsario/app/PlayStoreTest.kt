/*
 * Calls PlayStore.load against the test backend with a signed-in account, then checks the three
 * state flows it leaves behind.
 */
package com.belsario.app

import androidx.test.core.app.ApplicationProvider
import com.belsario.app.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** With the plans switched on but no Play Store on the phone, loading the plans ends in "not available". */
@RunWith(RobolectricTestRunner::class)
class PlayStoreTest {
    private lateinit var backend: Backend

    @Before fun start() { backend = startBackend(); signIn("ana@example.com") }
    @After fun stop() = backend.close()

    @Test
    fun plansOnWithoutPlayStore() {
        // playOn switches the plans on at the server, so load goes on to look for the store on the
        // phone.
        backend.playOn = true
        val job = PlayStore.load(ApplicationProvider.getApplicationContext())
        // load returns a job, and waitFor runs the paused main looper until that job completes, so
        // the flows read below hold their final values.
        waitFor("the plans to load") { job.isCompleted }
        assertEquals("Google Play is not available on this phone.", PlayStore.status.value)
        assertEquals(emptyList<PlanOffer>(), PlayStore.offers.value)
        assertEquals("", PlayStore.currentPlan.value) // the account has no plan
    }
}
