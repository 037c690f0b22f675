package taxi.tap30.passenger.feature.home.destination

import android.app.Application
import android.os.Bundle
import com.zalrerex.cartographer.LatLng
import hints.HintsDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.core.ui.view.MapPinView
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.destinationPage
import testing.screen
import testing.waitUntil

/** Picking a destination on the map before the origin is known: the place under the pin, at the map's centre, is kept and origin selection opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectDestinationScreenTest {
    @get:Rule
    val app = StandInApp(standInMap = true)

    @Test
    fun thePinnedPlaceBecomesTheDestinationAndOriginSelectionOpens() {
        app.koin.get<HintsDataStore>().acceptedOnboardingTutorial() // the onboarding tutorial would open over the screen first
        // Origin selection stands in as an empty page: this test follows the destination screen only.
        val (activity, host) = destinationPage(null, R.id.select_destination_view, listOf(R.id.origin_selection_view, R.id.new_origin_selection_view))
        val mapState = activity.getViewModel<HomeMapState>()
        val screen = host.childFragmentManager.primaryNavigationFragment as SelectDestinationScreen
        waitUntil { screen.view != null }

        val pinView = screen.requireView().requireViewById<MapPinView>(R.id.destinationPinImageView).pinLocationView
        val pin = runBlocking { mapState.screenLocationToCoordinates(pinView) }
        var target: LatLng? = null
        mapState.applyOnMap { target = camera.cameraPosition.target }
        // The pin stands on the map's centre: the place the camera moved to is the one picked.
        assertEquals(target!!.latitude, pin.latitude, 1e-4)
        assertEquals(target!!.longitude, pin.longitude, 1e-4)

        screen.requireView().requireViewById<android.view.View>(R.id.selectDestinationButton).performClick()

        waitUntil { host.navController.currentDestination?.id != R.id.select_destination_view }
        assertEquals(listOf(pin), activity.getViewModel<HomeViewModel>().destinations)
        val origin = host.navController.currentBackStackEntry!!.arguments!!.getSerializable("params") as OriginScreenParams
        assertEquals(listOf(pin), origin.destinations)
    }

    @Test
    fun backOpensOriginSelectionOverThePageBelow() {
        app.koin.get<HintsDataStore>().acceptedOnboardingTutorial()
        val (_, host) = destinationPage(null, R.id.origin_selection_view, listOf(R.id.origin_selection_view, R.id.new_origin_selection_view))
        val params = DestinationScreenParams(origin = null, destinations = emptyList(), waitingTime = 0, hasReturn = false)
        host.navController.navigate(R.id.select_destination_view, Bundle().apply { putSerializable("params", params) })
        val screen = host.screen<SelectDestinationScreen>()
        waitUntil { screen.view != null }

        screen.onBackPressed()
        waitUntil { host.navController.currentDestination?.id != R.id.select_destination_view }
        // Only this page leaves: the page it was opened from stays below origin selection.
        assertEquals(R.id.origin_selection_view, host.navController.previousBackStackEntry?.destination?.id)
    }
}
