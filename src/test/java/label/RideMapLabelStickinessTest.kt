/*
 * Checks RideMapLabelStickiness on a map from standInMap. With the camera on a pin,
 * conditionalStickToRoad leaves the target where it is at zoom 13, and moves it to the state's
 * nearestStreet at zoom 16.
 */
package label

import android.app.Application
import app.map.api.CameraUpdateFactory
import com.zalrerex.cartographer.LatLng
import nearby.viewmodel.AbstractNearbyViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.standInMap
import testing.idleMain

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideMapLabelStickinessTest {
    @After
    fun clearRenderer() {
        // Clears the renderer system property after each test, so its value does not carry into
        // later tests.
        System.clearProperty("passenger.map.renderer")
    }

    @Test
    fun theCameraSticksToTheNearestStreetOnlyWhenZoomedIn() {
        val ready = standInMap().second
        val stickiness = RideMapLabelStickiness(ready)
        val pin = LatLng(35.7600, 51.4200)
        val street = AbstractNearbyViewModel.State(nearestStreet = LatLng(35.7605, 51.4204))

        ready.camera.move(CameraUpdateFactory.newLatLngZoom(pin, 13f))
        stickiness.conditionalStickToRoad(street)
        // Runs pending main-looper work, so any camera move the call posted has happened before
        // the position is read.
        idleMain()
        // At zoom 13 the latitude stays at 35.7600 rather than the street's 35.7605.
        assertEquals(pin.latitude, ready.cameraPosition.target.latitude, 1e-9)

        ready.camera.move(CameraUpdateFactory.newLatLngZoom(pin, 16f))
        stickiness.conditionalStickToRoad(street)
        idleMain()
        assertEquals(35.7605, ready.cameraPosition.target.latitude, 1e-9)
        assertEquals(51.4204, ready.cameraPosition.target.longitude, 1e-9)
    }
}
