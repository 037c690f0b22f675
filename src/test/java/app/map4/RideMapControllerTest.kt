package app.map4

import android.app.Application
import android.widget.FrameLayout
import android.widget.ImageView
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import com.zalrerex.cartographer.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.standInMapFragment
import testing.waitUntil
import org.robolectric.annotation.Config
import taxi.tap30.passenger.domain.entity.CarLocationDto
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.VelbeTixConfig
import testing.standInRide
import testing.idleMain

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideMapControllerTest {
    @After
    fun clearRenderer() {
        // Clears the renderer system property after each test, so a value set during one test does
        // not carry into the next.
        System.clearProperty("passenger.map.renderer")
    }

    @Test
    fun theCarStaysOnTheDriversLocationWhenTheCameraMoves() {
        val (activity, fragment) = standInMapFragment()
        val controller = RideMapController(activity)
        controller.initializeView(FrameLayout(activity))
        var map: BaseMap? = null
        val listener = controller.tap30MapLifecycleListener
        // onInitialized and onReady hand over the map as the receiver; the ready callback also
        // keeps the map and subscribes to camera moves, so that the controller sees the moves.
        fragment.onInitialized { listener.onMapInitialized(this) }
        fragment.onReady {
            map = this
            listener.onMapReady(this)
            addOnMoveChangedListener { listener.onCameraMove(cameraPosition, it) }
        }
        // Runs the main-thread work the fragment posted, so onReady has run and `map` is set
        // before `map!!`.
        idleMain()
        val ready = map!!

        val driverAt = LatLng(35.76, 51.42)
        // A null first argument with the ride as the second asks the controller to draw the driver
        // of that ride.
        controller.updateDriverMarker(null, rideWithDriverAt(driverAt))
        idleMain()
        // single() fails the test if the overlay holds no ImageView or more than one, so exactly
        // one car must be drawn.
        val car = (0 until ready.overlayView.childCount).map { ready.overlayView.getChildAt(it) }
            .filterIsInstance<ImageView>().single()
        // The car's bitmap comes from Glide off the main thread: wait until the car is drawn with it, at its size.
        waitUntil { car.drawable != null && !car.isLayoutRequested }
        // Laid out at the bitmap's size, the car is centred on the driver before any camera move.
        val shown = ready.projectionHandler.toScreenLocation(driverAt)
        // translationX is the left edge of the view, so adding half its width gives its centre.
        // For example, a point at x = 540 with a 60-px-wide car needs translationX = 510.
        assertEquals(shown.x.toFloat(), car.translationX + car.width / 2f)
        val before = car.translationX

        // Moving the camera to the driver at zoom 15 changes where the driver projects on screen,
        // so the car has to be moved to stay on that point.
        ready.camera.move(CameraUpdateFactory.newLatLngZoom(driverAt, 15f))
        idleMain()

        val onScreen = ready.projectionHandler.toScreenLocation(driverAt)
        assertEquals(onScreen.x.toFloat(), car.translationX + car.width / 2f)
        assertEquals(onScreen.y.toFloat(), car.translationY + car.height / 2f)
        // Guards against the check passing only because the driver's screen point did not change.
        assertNotEquals(before, car.translationX)
    }

    private fun rideWithDriverAt(location: LatLng) = standInRide("r1", RideStatus.DRIVER_ASSIGNED).copy(
        origin = Place.fixture, destinations = listOf(Place.fixture), passengerShare = 90000,
        driver = Driver(
            Driver.Profile("Ali", "Karimi", null, "", null),
            Driver.Vehicle(DriverPlateNumber.Normal("12", "345", "b", "10"), null, null),
            CarLocationDto(location.latitude, location.longitude, 90f, null)
        ),
        chatConfig = VelbeTixConfig(true, "room1"), driverArrivalEstimation = 3,
    )
}
