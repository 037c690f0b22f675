package taxi.tap30.passenger.feature.ride.tip

import android.app.Application
import android.view.View
import android.widget.TextView
import databinding.ScreenInridetipBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.TipEndpoints
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.domain.entity.TippingInfo
import testing.StandInApp
import testing.standInRideWithDriver
import testing.ThemedActivity
import testing.startRideKoin
import testing.waitUntil
import tip.TipDataStore

/**
 * The in-ride tip sheet as MainScreenNavigator opens it: with no tip yet the third suggestion is
 * offered in display units, and submitting it sends the amount in server units and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideTipScreenTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin

    private val rideId = RideId("ride-1")

    private fun ride() = standInRideWithDriver(rideId.id, RideStatus.ON_BOARD).copy(passengerShare = 90000)

    /** The sheet for ride [id] (untipped unless [tip] is given) offering 1000, 2000 and 3000 in [currency]. */
    private fun openTipScreen(
        currency: Currency, id: RideId = rideId, tip: Tip = Tip(null, TipStatus.UNTIPPED),
        activity: ThemedActivity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get(),
    ): InRideTipScreen {
        koin.get<RideStateHolder>().setRide(ride().copy(id = id))
        koin.get<TipDataStore>().updateRideTippingInfo(id, TippingInfo(tip, listOf(1000, 2000, 3000), currency))
        val screen = InRideTipScreen.create(id)
        screen.show(activity.supportFragmentManager, "InRideTipScreen")
        activity.supportFragmentManager.executePendingTransactions()
        return screen
    }

    @Test
    fun submittingTheOfferedTipSendsItInServerUnitsAndCloses() {
        val screen = openTipScreen(Currency("Rial", 10.0))
        val views = ScreenInridetipBinding.bind(screen.requireView())
        waitUntil { views.tipEdittext.text.toString().filter(Char::isDigit) == "30000" }

        views.tipSubmit.performClick()
        waitUntil { TipEndpoints.tips(server)[rideId.id] != null }
        assertEquals(3000L, TipEndpoints.tips(server)[rideId.id])
        waitUntil { !screen.isAdded }
    }

    @Test
    fun theOfferedSuggestionStaysMarkedInAFractionalCurrency() {
        val views = ScreenInridetipBinding.bind(openTipScreen(Currency("Toman", 0.1)).requireView())
        waitUntil { views.tipEdittext.text.toString().filter(Char::isDigit) == "300" }
        // The field holds the third suggestion in display units (3000 at 0.1): that suggestion is the one marked.
        assertTrue(views.tipCreditInCreaseAmount.getChildAt(2).isSelected)
        // It looks marked: in another colour than the others.
        fun color(index: Int) = (views.tipCreditInCreaseAmount.getChildAt(index) as TextView).currentTextColor
        assertNotEquals(color(0), color(2))
    }

    @Test
    fun aLaterRidesSheetInTheSameActivityShowsThatRidesTip() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val first = openTipScreen(Currency("Rial", 1.0), tip = Tip(2000, TipStatus.PAID), activity = activity)
        waitUntil { ScreenInridetipBinding.bind(first.requireView()).tipCancelButton.visibility == View.VISIBLE }
        first.dismiss()
        val views = ScreenInridetipBinding.bind(openTipScreen(Currency("Rial", 1.0), RideId("ride-2"), activity = activity).requireView())
        waitUntil { views.tipEdittext.text.toString().isNotEmpty() }
        // Ride 2 has no tip: the third suggestion is offered and there is no tip to cancel.
        assertEquals("3000", views.tipEdittext.text.toString().filter(Char::isDigit))
        assertEquals(View.GONE, views.tipCancelButton.visibility)
    }
}
