package app.di

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.passenger.datastore.LegacyTorvaVexService
import taxi.tap30.passenger.datastore.TorvaVexReceiverInfo
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.datastore.TorvaVexServiceGuide
import taxi.tap30.passenger.datastore.TorvaVexServiceKey

class RideGsonAdaptersTest {
    private val gson = GsonBuilder().registerRideGsonAdapters().create()

    private fun available(option: taxi.tap30.passenger.datastore.TorvaVexRequestOption?) =
        LegacyTorvaVexService.AvailableTorvaVexService(
            key = TorvaVexServiceKey("NORMAL"),
            prices = emptyList(),
            pickupSuggestions = null,
            guide = LegacyTorvaVexService.Guide(TorvaVexServiceGuide("Rules", listOf("Be kind"))),
            disclaimer = null,
            requestOption = option,
            requestTitle = "Request",
        )

    private fun roundTrip(service: LegacyTorvaVexService): LegacyTorvaVexService =
        gson.fromJson(gson.toJson(service, LegacyTorvaVexService::class.java), LegacyTorvaVexService::class.java)

    @Test
    fun aLegacyPreviewServiceKeepsItsKindAndRequestStepThroughTheAppsGson() {
        val described = available(TorvaVexRequestDescription("What", "Describe it", "e.g. a box"))
        assertEquals(described, roundTrip(described))
        assertEquals(available(TorvaVexReceiverInfo), roundTrip(available(TorvaVexReceiverInfo)))
        val unavailable = LegacyTorvaVexService.UnavailableTorvaVexService(TorvaVexServiceKey("LINE"), "Not now")
        assertEquals(unavailable, roundTrip(unavailable))
    }
}
