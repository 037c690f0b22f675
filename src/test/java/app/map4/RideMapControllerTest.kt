package app.map4

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import app.network.error.PrefDelegate
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitUntil
import org.robolectric.annotation.Config
import taxi.tap30.passenger.domain.entity.CarLocationDto
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.VelbeTixConfig
import taxi.tap30.passenger.domain.entity.setupPassengerMap

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideMapControllerTest {
    @After
    fun clearRenderer() {
        System.clearProperty("passenger.map.renderer")
    }

    @Test
    fun theCarStaysOnTheDriversLocationWhenTheCameraMoves() {
        System.setProperty("passenger.map.renderer", "standin")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PrefDelegate.init(activity)
        val fragment = MapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.setupPassengerMap(activity, MapStyle.Google)
        val controller = RideMapController(activity)
        controller.initializeView(FrameLayout(activity))
        var map: BaseMap? = null
        val listener = controller.tap30MapLifecycleListener
        fragment.onInitialized { listener.onMapInitialized(this) }
        fragment.onReady {
            map = this
            listener.onMapReady(this)
            addOnMoveChangedListener { listener.onCameraMove(cameraPosition, it) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val ready = map!!

        val driverAt = LatLng(35.76, 51.42)
        controller.updateDriverMarker(null, rideWithDriverAt(driverAt))
        shadowOf(Looper.getMainLooper()).idle()
        val car = (0 until ready.overlayView.childCount).map { ready.overlayView.getChildAt(it) }
            .filterIsInstance<ImageView>().single()
        // The car's bitmap comes from Glide off the main thread: wait until the car is drawn with it, at its size.
        waitUntil { car.drawable != null && !car.isLayoutRequested }
        // Laid out at the bitmap's size, the car is centred on the driver before any camera move.
        val shown = ready.projectionHandler.toScreenLocation(driverAt)
        assertEquals(shown.x.toFloat(), car.translationX + car.width / 2f)
        val before = car.translationX

        ready.camera.move(CameraUpdateFactory.newLatLngZoom(driverAt, 15f))
        shadowOf(Looper.getMainLooper()).idle()

        val onScreen = ready.projectionHandler.toScreenLocation(driverAt)
        assertEquals(onScreen.x.toFloat(), car.translationX + car.width / 2f)
        assertEquals(onScreen.y.toFloat(), car.translationY + car.height / 2f)
        assertNotEquals(before, car.translationX)
    }

    private fun rideWithDriverAt(location: LatLng) = Ride(
        id = RideId("r1"), origin = Place.fixture, destinations = listOf(Place.fixture),
        createdAt = TimeEpoch(1000L), status = RideStatus.DRIVER_ASSIGNED, waitingTime = 0,
        paymentMethod = PaymentMethod.Cash, walletType = null, passengerShare = 90000,
        passengerPrice = 100000, numberOfPassengers = 1, tags = null,
        driver = Driver(
            Driver.Profile("Ali", "Karimi", null, "", null),
            Driver.Vehicle(DriverPlateNumber.Normal("12", "345", "b", "10"), null, null),
            CarLocationDto(location.latitude, location.longitude, 90f, null)
        ),
        requestDescription = null, serviceKey = "NORMAL", statusInfo = null,
        tippingInfo = null, chatConfig = VelbeTixConfig(true, "room1"), code = null,
        driverArrivalEstimation = 3, arrivalTime = null, pickUpEndTime = null,
        receiverInfo = null, arrivedAt = null, hasReturn = false, disclaimerRidePrice = null,
        unCertainPrice = null, deliveryRequestDetails = null, requestExpiresAt = TimeEpoch(2000L)
    )
}
