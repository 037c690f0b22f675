package app.map.overlay

import app.map.api.PolygonId
import com.zalrerex.cartographer.LatLng

/** Several polygons under one id; each polygon is one ring of points. */
interface MultiPolygonHandle : MapAttachment {
    var polygons: Pair<PolygonId, List<List<LatLng>>>
}
