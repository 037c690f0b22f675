/*
 * Checks that CarMarker moves its car toward a new driver location over many frames and turns to
 * face it. The marker adds one BitmapOverlay to a StandInMap. The test swaps that overlay's
 * delegate for one that records each marker position assigned to it. It then sends a location
 * update and advances the main looper past the animation. @After clears the renderer system
 * property so a value does not carry into the next test.
 */
package carmarker

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import app.map.overlay.BitmapOverlay
import app.map.overlay.BitmapOverlayApi
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.standin.StandInMap
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.standInMap

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarMarkerTest {
    @After
    fun clearRenderer() {
        System.clearProperty("passenger.map.renderer")
    }

    @Test
    fun theCarGlidesToTheDriversNewLocationHeadingThere() {
        val ready = standInMap().second as StandInMap
        val icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)

        // The marker starts at 35.7600, 51.4200 with rotation 90; `single()` below relies on it
        // adding exactly one overlay.
        val car = CarMarker(ready, icon, LatLng(35.7600, 51.4200), 90f, true, "carIcon-$icon", true)
        val overlay = ready.overlays.single() as BitmapOverlay
        // What a renderer would be told, frame by frame.
        val path = mutableListOf<LatLng>()
        // The delegate is replaced after construction, so only frames produced by the location
        // update are recorded.
        overlay.delegate = object : BitmapOverlayApi {
            override var anchor: Anchor = overlay.anchor
            override var icon: Bitmap = icon
            override var markers: List<LatLng> = overlay.markers
                set(value) {
                    field = value
                    // `single()` fails the test if a frame assigns anything other than one
                    // position.
                    path += value.single()
                }
            override var rotation: Float? = null
            override var zIndex: Float? = null
            override var alpha: Float = 1f
            override var visible: Boolean = true
        }

        car.locationUpdated(LatLng(35.7620, 51.4200))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

        val latitudes = path.map { it.latitude }
        // Ten or more frames lie strictly between the start and the end, so the car glides rather
        // than jumping.
        assertTrue(latitudes.count { it > 35.7601 && it < 35.7619 } >= 10)
        // A list equal to its sorted copy shows the latitude never moved backward along the way.
        assertEquals(latitudes.sorted(), latitudes)
        assertEquals(35.7620, latitudes.last(), 1e-9)
        assertEquals(51.4200, path.last().longitude, 1e-9)
        // The move is due north (longitude unchanged), so the heading ends within 0.5 degrees of
        // 0, having started at 90.
        assertEquals(0f, overlay.rotation!!, 0.5f)
    }
}
