/*
 * Checks the delivery log that Config.init sets up: it starts empty, lists entries newest first,
 * keeps at most 200 of them and cuts each detail to 300 characters, and clear empties it.
 */
package com.belsario.app

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryLogTest {
    @Before fun init() = Config.init(ApplicationProvider.getApplicationContext())

    @Test
    fun newestFirstCappedAndCleared() {
        assertEquals(emptyList<DeliveryLog.Entry>(), DeliveryLog.all())
        // 205 adds go five past the 200 cap, so events 1 to 5 drop out and event 6 ends up last;
        // only the newest has a 400-character detail.
        for (i in 1..205) DeliveryLog.add("event $i", "x".repeat(if (i == 205) 400 else 1))
        val all = DeliveryLog.all()
        assertEquals(200, all.size)
        assertEquals("event 205", all.first().what)
        assertEquals(300, all.first().detail.length)
        assertEquals("event 6", all.last().what)
        DeliveryLog.clear()
        assertEquals(0, DeliveryLog.all().size)
    }
}
