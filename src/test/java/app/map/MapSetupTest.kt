package app.map

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import app.map.overlay.GenericAttachment
import app.map.overlay.ViewOverlayWrapper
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
import org.robolectric.annotation.Config
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.setupPassengerMap

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapSetupTest {
    @After
    fun clearRenderer() {
        System.clearProperty("passenger.map.renderer")
    }

    @Test
    fun mapIsSetUpAndAPinnedViewFollowsTheCamera() {
        System.setProperty("passenger.map.renderer", "standin")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.setupPassengerMap(activity, MapStyle.Google)
        var map: BaseMap? = null
        fragment.onReady { map = this }
        shadowOf(Looper.getMainLooper()).idle()
        val ready = map!!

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
