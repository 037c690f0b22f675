package taxi.tap30.passenger.ui.controller.ride

import android.app.Application
import android.widget.TextView
import app.util2.toLocaleDigits
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.feature.ride.line.LinePriceInfoDialog
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.requestRideAs
import testing.startRideKoin
import testing.waitUntil
import testing.openInRidePage
import testing.serverRide

/**
 * A line ride's price: its countdown shows in the line price layout; the in-ride page's info button opens it with the uncertain range, and the page opens it by
 * itself with the final price once the price it showed uncertain is finalized.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideLinePriceTest {
    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)

    @Test
    fun theLinePriceSheetShowsTheRangeAndThenOpensWithTheFinalPrice() {
        val rideId = requestRideAs(app.server, app.koin, "09120000076", "LINE")
        val serverRide = RideEndpoints.advance(app.server, rideId, "accept")
        loadRide(rideId)
        val screen = openInRidePage()

        // The line price shows the countdown to the price's finalization ("mm:ss"), not in the page's price.
        waitUntil { ':' in screen.viewBinding.linePriceLayout.lineFinalizationTimeView.text }
        screen.viewBinding.linePriceLayout.lineInfoButton.performClick()
        waitUntil { sheetText(screen, R.id.maxPrice) == serverRide.passengerShare.toLocaleDigits(true) }
        assertEquals((serverRide.passengerShare * 7 / 10).toLocaleDigits(true), sheetText(screen, R.id.minPrice))
        screen.childFragmentManager.fragments.filterIsInstance<LinePriceInfoDialog>().single().dismissNow()

        // On board the price is final: the page opens the sheet with it.
        listOf("arrive", "board").forEach { RideEndpoints.advance(app.server, rideId, it) }
        loadRide(rideId)
        waitUntil { sheetText(screen, R.id.finalizedPrice) == serverRide.passengerShare.toLocaleDigits(true) }
    }

    private fun loadRide(rideId: String) = app.koin.get<RideStateHolder>()
        .setRide(runBlocking { app.koin.serverRide(rideId) })

    private fun sheetText(screen: InRideRedesignScreen, id: Int) = screen.childFragmentManager.fragments
        .filterIsInstance<LinePriceInfoDialog>().singleOrNull()?.view?.findViewById<TextView>(id)?.text?.toString()
}
