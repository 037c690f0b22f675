package taxi.tap30.passenger.feature.ride.editdestination

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View.MeasureSpec
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import app.delivery.contact.RideSettingsScreenArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import passenger.server.RideEndpoints
import passenger.server.RideSettingsEndpoints
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.passengers.R
import testing.showGraph
import testing.StandInApp
import testing.standInRideWithDriver
import testing.nodes
import testing.clickable
import testing.settle
import testing.textOf
import testing.requestRideAs
import testing.startRideKoin

/**
 * Ride settings of an assigned ride on a phone-sized screen: two more steps of waiting time and one less, touched
 * as a finger would, show the tooltip above Confirm whole and, confirmed, change the ride on the server and close the
 * settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as a device measures it
class RideSettingsScreenTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin

    @Test
    fun addedWaitingTimeIsSentToTheRide() {
        val phone = "09120000045"
        val rideId = requestRideAs(server, koin, phone)
        val serverRide = RideEndpoints.advance(server, rideId, "accept")
        val fareBefore = serverRide.passengerShare
        val ride = standInRideWithDriver(serverRide.id, RideStatus.DRIVER_ASSIGNED).copy(passengerShare = fareBefore, passengerPrice = fareBefore)

        val host = showGraph(R.navigation.in_ride_nav_graph, R.id.ride_edit_destination, RideSettingsScreenArgs(ride).toBundle())
        val activity = host.requireActivity()
        val screen = host.childFragmentManager.fragments.filterIsInstance<RideSettingsScreen>().single()

        // The waiting-time row's plus, then its minus (clickable once the wait is above the ride's), are the first
        // clickables after its label; a finger presses them where the page, laid out on the screen, draws them.
        val window = screen.requireView().rootView
        settle(window) { nodes(window).any { textOf(it) == "Waiting time" } }
        // Robolectric runs no layout pass for the new page by itself: the window is laid out as a frame would.
        window.measure(MeasureSpec.makeMeasureSpec(window.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(window.height, MeasureSpec.EXACTLY))
        window.layout(0, 0, window.width, window.height)
        fun press(button: Int, minutes: String) {
            val all = nodes(window)
            val at = all.drop(all.indexOfFirst { textOf(it) == "Waiting time" }).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }[button].boundsInWindow.center
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                MotionEvent.obtain(time, time, action, at.x, at.y, 0).let { window.dispatchTouchEvent(it); it.recycle() }
            settle(window) { nodes(window).any { textOf(it) == minutes } }
        }
        press(0, "5")
        press(0, "10")
        press(1, "5")

        // Once the change is priced, the tooltip above Confirm shows its contact button (icon and label) and its text whole.
        settle(window) { nodes(window).any { textOf(it) == "ConfirmWithDriver" } }
        val icon = nodes(window).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Call driver") }
        assertEquals(window.context.getDrawable(R.drawable.ic_chat_call)!!.intrinsicHeight, icon.size.height)
        for (text in listOf("Call driver", "ConfirmWithDriver")) {
            val layouts = mutableListOf<TextLayoutResult>()
            nodes(window).first { textOf(it) == text }.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            assertFalse(text, layouts.single().didOverflowHeight)
        }

        // Confirm is usable once the server has priced the change.
        settle(screen.requireView()) { clickable(screen.requireView(), "Confirm") != null && clickable(screen.requireView(), "Confirm")!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        clickable(screen.requireView(), "Confirm")!!.config[SemanticsActions.OnClick].action!!.invoke()

        settle(screen.requireView()) { activity.isFinishing }
        assertEquals(5, serverRide.waitingTime)
        assertEquals(fareBefore + 5 * RideSettingsEndpoints.WAITING_FARE_PER_MINUTE, serverRide.passengerShare)
    }
}
