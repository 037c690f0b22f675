package torvavex

import android.app.Application
import app.garrevel.TorvaVexNavigation
import app.passenger.ride.RideScreenState
import app.passenger.ride.TorvaVexServiceNto
import app.ride.preview.TorvaVexConfigDataStore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.datastore.FeatureConfig
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceFeaturesConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceGuide
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.datastore.TorvaVexServicesConfig
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.PassengerCountConfig
import testing.StandInApp

/**
 * The request options the ride preview asks for after a service is chosen: the passenger count for a shared (line)
 * ride, the request description where the service has one, else the ride is requested at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestOptionStepsTest {
    @get:Rule
    val app = StandInApp()
    private val koin = app.koin

    private fun config(title: String, description: TorvaVexRequestDescription? = null, passengers: PassengerCountConfig? = null) =
        TorvaVexServiceConfig(
            title = title, categoryType = "CAB", color = "#00AA00", iconUrl = "", requestTitle = title,
            guide = TorvaVexServiceGuide(title, emptyList()), mapCarIconUrl = "",
            featuresConfig = TorvaVexServiceFeaturesConfig(mapOf("PREBOOK" to FeatureConfig(true)), emptyMap()),
            requestDescription = description, receiverInfo = null, destinationsLimit = 2, safetyAvailability = true,
            passengerCountConfig = passengers,
        )

    private fun service(key: String, config: TorvaVexServiceConfig) = TorvaVexServiceNto(
        torvaVexServiceConfig = config, currency = Currency("IRR"), key = TorvaVexServiceKey(key), isAvailable = true,
        notAvailableText = null, disclaimer = null, subtitle = "",
        prices = listOf(TorvaVexServicePrice(50_000, 0, 1, null, "FIXED", null, null)),
        pickupSuggestions = emptyList(), surgePricingNto = null, pickUpLocation = null, dropOffLocations = null,
        welcomeItems = null, isAuthenticationRequired = null,
    )

    @Test
    fun theChosenServiceDecidesTheNextRequestOption() {
        val normal = config("Normal")
        val line = config("Line", passengers = PassengerCountConfig(2))
        val described = config("Bike", description = TorvaVexRequestDescription("Note", "For the driver", "Door code"))
        koin.get<TorvaVexConfigDataStore>().setConfig(
            TorvaVexServicesConfig("IRR", mapOf("NORMAL" to normal, "LINE" to line, "BIKE" to described))
        )
        val steps = koin.get<TorvaVexNavigation>()
        steps.setCurrentStep(RideScreenState.RideIdleState)

        assertEquals(RideScreenState.RideRatingState, steps.getNextStep(service("LINE", line)))
        assertEquals(RideScreenState.RideDestinationState, steps.getNextStep(service("BIKE", described)))
        assertEquals(RideScreenState.RidePaymentState, steps.getNextStep(service("NORMAL", normal)))
    }
}
