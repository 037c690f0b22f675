package app.map

import android.app.Application
import android.view.View
import app.map.api.CameraUpdateFactory
import app.map.overlay.GenericAttachment
import app.map.overlay.ViewOverlayWrapper
import com.zalrerex.cartographer.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.standInMap

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapSetupTest {
    @After
    fun clearRenderer() {
        System.clearProperty("passenger.map.renderer")
    }

    @Test
    fun mapIsSetUpAndAPinnedViewFollowsTheCamera() {
        val (activity, ready) = standInMap()

        val place = LatLng(35.75, 51.41)
        val label = View(activity)
        ready.attach(GenericAttachment(ViewOverlayWrapper(label), place))
        val before = ready.projectionHandler.toScreenLocation(place)
        ready.camera.move(CameraUpdateFactory.newLatLngZoom(place, 15f))

        assertEquals(place, ready.cameraPosition.target)
        assertEquals(15f, ready.cameraPosition.zoom)
        val centre = ready.projectionHandler.toScreenLocation(place)
        assertEquals(ready.overlayView.width / 2, centre.x)
        assertEquals(centre.x.toFloat(), label.translationX)
        assertNotEquals(before, centre)
    }
}
