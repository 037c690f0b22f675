package camera

import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import app.util2.distanceTo
import com.zalrerex.cartographer.LatLng

/** Camera moves that happen only when asked for. */
object CameraUtils {

    /** Two points nearer than this (meters) count as the same place. */
    private const val CLOSE_DISTANCE_METERS = 1f

    fun conditionalAnimateTo(map: BaseMap, target: LatLng, condition: () -> Boolean) {
        if (condition()) {
            map.camera.animate(CameraUpdateFactory.newLatLng(target))
        }
    }

    fun isNotCloseTo(from: LatLng, to: LatLng): Boolean = (from distanceTo to) >= CLOSE_DISTANCE_METERS
}
