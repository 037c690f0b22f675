package analytics2

import app.metrix.MetrixEventLogger
import ir.metrix.MetrixClient
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsEventTest {

    @Test
    fun builderOverridesDefaultsAndMetrixFallsBackToKey() {
        val event = AnalyticsEvent("ride_request", hashMapOf("n" to 2)) { webEngageKey = "we_ride" }
        assertEquals("ride_request", event.matomoKey)
        assertEquals("we_ride", event.webEngageKey)

        MetrixEventLogger().log(event)
        assertEquals("ride_request" to mapOf("n" to "2"), MetrixClient.events.last())
    }
}
