/*
 * A delivery ride is set up: an accepted server ride, the core services with a delivery entry made
 * from the cab entry, and delivery details with one receiver put both on the server's ride as JSON
 * and on the local ride. Ride settings open on it, a destination is added through the map page,
 * and the receiver sheet that follows is filled through Compose semantics. The settings view model
 * must then hold two receivers and two destinations, and after Confirm the ride the server answers
 * with must keep both receivers in order.
 */
package taxi.tap30.passenger.feature.ride.editdestination

import android.app.Application
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.delivery.contact.RideSettingsScreenArgs
import app.di.InRideSettingsViewModel
import app.ride.preview.TorvaVexConfigDataStore
import app.superapp.SuperAppInitRepository
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import phone.PhoneNumber
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.DeliveryRequestDetailsDto
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clickable
import testing.nodes
import testing.requestRideAs
import testing.settle
import testing.showGraph
import testing.standInRideWithDriver
import testing.startRideKoin
import testing.textOf
import testing.waitUntil
import testing.loadCoreServices

/**
 * A new destination of a delivery ride, confirmed on the map page, opens the receiver sheet; the receiver entered
 * there comes back to the ride settings with the place, and stays on the ride once the change is confirmed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRidePeykInfoBottomSheetTest {
    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)

    /**
     * Finds the first semantics node whose text is the label, climbs its parents to the nearest
     * one that can take text, and sets the text there; no matching label throws in first, and no
     * such ancestor leaves field null so the !! throws.
     */
    private fun type(root: View, label: String, text: String) {
        var field: SemanticsNode? = nodes(root).first { textOf(it) == label }
        while (field != null && field.config.getOrNull(SemanticsActions.SetText) == null) field = field.parent
        field!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    @Test
    fun theReceiverEnteredForANewDestinationOfADeliveryRideComesBackWithIt() {
        val rideId = requestRideAs(app.server, app.koin, "09120000047")
        val serverRide = RideEndpoints.advance(app.server, rideId, "accept")
        app.koin.loadCoreServices()
        // The services' settings must be loaded before the settings page can offer a new
        // destination.
        waitUntil { app.koin.get<TorvaVexConfigDataStore>().getConfig() != null }
        // A courier service: the ride's service is in the delivery category, as the core services carry it.
        val services = app.koin.get<SuperAppInitRepository>()
        // Fills coreServicesMap so the cab entry can be read next.
        runBlocking { services.fetchCoreServicesInit() }
        val cab = services.coreServicesMap.value!![AppServiceType.Cab]!!
        // The Delivery entry is the cab entry with its services replaced by one BIKE_DELIVERY
        // service, a copy of the first cab service with category DELIVERY; first() throws if the
        // cab entry has no services.
        services.updateCoreService(AppServiceType.Delivery, cab.copy(services = mapOf(
            "BIKE_DELIVERY" to cab.services.values.first().copy(categoryType = "DELIVERY")
        )))
        val first = DeliveryContact(null, "Reza", PhoneNumber("09121110000"), "Dest")
        val details = DeliveryRequestDetailsDto(DeliveryContact(null, "Me", PhoneNumber("09120000047"), "Origin"), listOf(first), Payer.SENDER, null)
        // Serialized with the app's Gson so the server keeps the same details and answers with the
        // first receiver.
        serverRide.deliveryRequestDetails = app.koin.get<Gson>().toJsonTree(details).asJsonObject
        // The local ride uses the BIKE_DELIVERY key added above and the server's price, so both
        // sides agree.
        val ride = standInRideWithDriver(serverRide.id, RideStatus.DRIVER_ASSIGNED).copy(
            serviceKey = "BIKE_DELIVERY", passengerShare = serverRide.passengerShare, passengerPrice = serverRide.passengerShare,
            deliveryRequestDetails = details,
        )
        // Set in the holder so the final check has a ride to replace with the server's answer.
        app.koin.get<RideStateHolder>().setRide(ride)
        val host = showGraph(R.navigation.in_ride_nav_graph, R.id.ride_edit_destination, RideSettingsScreenArgs(ride).toBundle())
        val settings = host.childFragmentManager.fragments.filterIsInstance<RideSettingsScreen>().single().requireView()

        settle(settings) { clickable(settings, "Ride setting add destination button") != null }
        clickable(settings, "Ride setting add destination button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(settings) { host.childFragmentManager.primaryNavigationFragment is EditDestinationMapScreen }
        val mapPage = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val address = mapPage.requireViewById<android.widget.TextView>(R.id.editDestinationSearchBoxAddressText)
        // Confirming only once the point's address has arrived, since the receiver sheet is filled
        // with it.
        settle(mapPage) { address.text.isNotEmpty() }
        mapPage.requireViewById<View>(R.id.selectSearchButton).performClick()

        // The receiver sheet, with the point's address filled in.
        settle(mapPage) { host.childFragmentManager.fragments.any { it is InRidePeykInfoBottomSheet } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<InRidePeykInfoBottomSheet>().single()
        // The sheet is a dialog, so its Compose nodes live under the dialog window's decor view,
        // not under the host's views.
        val sheetView = sheet.requireDialog().window!!.decorView
        settle(sheetView) { nodes(sheetView).any { textOf(it) == "Receiver name" } }
        type(sheetView, "Receiver name", "Sara")
        type(sheetView, "Receiver phone", "09121112233")
        // Send becomes clickable only once the name and phone are entered.
        settle(sheetView) { clickable(sheetView, "Send") != null }
        clickable(sheetView, "Send")!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(mapPage) { host.childFragmentManager.primaryNavigationFragment is RideSettingsScreen }

        // Back on the settings, the second destination's receiver is the one entered.
        val back = host.childFragmentManager.primaryNavigationFragment as RideSettingsScreen
        // A lambda so each call reads the view model's current state; ViewModelProvider(back)
        // gives the one scoped to the settings screen.
        val settingsState = { ViewModelProvider(back)[InRideSettingsViewModel::class.java].currentState }
        settle(back.requireView()) { settingsState().receivers?.size == 2 }
        assertEquals(listOf("Reza", "Sara"), settingsState().receivers!!.map { it.name })
        // One assertion covers both the new receiver's phone and the count of two destinations.
        assertEquals(listOf("09121112233", 2), listOf(settingsState().receivers!![1].phoneNumber.value, settingsState().destinations.size))

        // Confirmed, the ride the server answers with keeps the receiver of the new destination.
        settle(back.requireView()) { clickable(back.requireView(), "Confirm")?.let { it.config.getOrNull(SemanticsProperties.Disabled) == null } == true }
        clickable(back.requireView(), "Confirm")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits until the holder carries the server's answer with both destinations.
        waitUntil { app.koin.get<RideStateHolder>().ride.value?.destinations?.size == 2 }
        // The existing receiver stays first and the one entered follows.
        assertEquals(listOf("Reza", "Sara"), app.koin.get<RideStateHolder>().ride.value!!.deliveryRequestDetails!!.receivers.map { it.name })
    }
}
