/*
 * Holds an id paired with lists of point lists, forwarding each replacement to the attached
 * delegate.
 */
package app.map.overlay

import app.map.api.PolygonId
import com.zalrerex.cartographer.LatLng

class PolygonOverlay(startingPolygons: Pair<PolygonId, List<List<LatLng>>>) : DelegatingOverlay<MultiPolygonHandle>(), MultiPolygonHandle {

    override var polygons  = startingPolygons
        set(value) {
            field = value
            delegate?.polygons = value

        }

}
