package app.map.overlay

import com.zalrerex.cartographer.LatLng

/** A polygon overlay: keeps its nodes and forwards changes to the attached delegate. */
class GoogleMapPolygonDelegate(nodes: List<LatLng>) : DelegatingOverlay<PolygonHandle>(), PolygonHandle {

    override var nodes: List<LatLng> = nodes
        set(value) {
            field = value
            delegate?.nodes = value
        }
}
