/*
 * Shows a past ride's origin, stops and connecting route on a map for the ride history details
 * screen. The first time decorate runs, it adds a MapFragment to the activity's
 * layout_map_container. When that map is ready, decorate stores it, zeroes its padding and
 * notifies the MapReadyListener. showRoute returns early until the map is stored; after that it
 * draws markers and a polyline and fits the camera around every marker.
 */
package app.map5

import android.content.Context
import android.graphics.BitmapFactory
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import app.map.api.MapPadding
import app.map.overlay.BitmapOverlay
import app.map.overlay.GoogleMapPolylineDelegate
import app.util2.DimenUtils
import com.zalrerex.cartographer.Anchor.ANCHOR_CENTER
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import com.zalrerex.cartographer.MapFragment
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.feature.history.RideHistoryDetailsScreen
import taxi.tapsi.passengers.R

class RideHistoryMap constructor(
        private val mapStyle: MapStyle
) : Decorator<RideHistoryDetailsScreen> {
    private lateinit var context: Context
    private var map: BaseMap? = null
    private var mapFragment: MapFragment? = null
    private var listener: MapReadyListener? = null

    fun setListener(listener: MapReadyListener) {
        this.listener = listener
    }

    /**
     * Adds the map fragment on first use, then keeps the map once it is ready
     * and notifies the listener.
     */
    override fun decorate(view: RideHistoryDetailsScreen) {
        // The fragment is created and committed once; later calls reuse it, but each still
        // refreshes context and registers another onReady block.
        if (mapFragment == null) {
            val fragmentManager = view.requireActivity().supportFragmentManager
            mapFragment = MapFragment()
            mapFragment?.setupPassengerMap(view.requireContext(), mapStyle)
            mapFragment?.let {
                fragmentManager.beginTransaction()
                    .add(R.id.layout_map_container, it)
                    .commit()
            }
        }

        context = view.requireContext()
        mapFragment?.onReady {
            map = this
            resetPadding()
            listener?.onMapIsReady()
        }
    }

    private fun resetPadding() {
        mapFragment?.onReady {
            setPadding(0, 0, 0, 0)
        }
    }

    fun showRoute(origin: LatLng, destinations: List<LatLng>) {
        // Does nothing until decorate's onReady has stored the map.
        val thisMap = map ?: return
        val originBitmapOverlay = BitmapFactory.decodeResource(context.resources, R.drawable.mr_history_ic_source_marker).let {
            BitmapOverlay(it, arrayOf(origin)).apply {
                anchor = ANCHOR_CENTER
                zIndex = 1f
            }
        }.also { thisMap.attach(it) }

        // Starts with the origin overlay, and each destination overlay is appended to it, so this
        // list feeds the camera bounds below.
        val destinationOverlays = arrayListOf<BitmapOverlay>(originBitmapOverlay)

        val destinationBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.mr_history_ic_stop_marker)
        destinations.forEach {
            BitmapOverlay(destinationBitmap, arrayOf(it)).apply {
                anchor = ANCHOR_CENTER
                zIndex = 1f
                destinationOverlays.add(destinationOverlays.size, this)
            }.also { thisMap.attach(it) }
        }

        // A route overlay which connects all the items and shows a line.
        val routeOverlay = GoogleMapPolylineDelegate(DimenUtils.getImperativeUiDp(4))
        // The origin followed by the destinations in their given order; for example, an origin
        // plus two stops gives a three-node line.
        routeOverlay.nodes = listOf(origin) + destinations
        thisMap.attach(routeOverlay)

        val locationBound = LatLngBounds.Builder().apply {
            // Each overlay holds one point, so the bounds span the origin and every stop; with no
            // destinations they cover only the origin.
            destinationOverlays.forEach { destinationOverlay ->
                this.including(destinationOverlay.markers.first())
            }
        }.build()

        thisMap.camera.move(CameraUpdateFactory.newLatLngBounds(locationBound, MapPadding(DimenUtils.getImperativeUiDp(12))))
    }

    interface MapReadyListener {
        fun onMapIsReady()
    }
}
