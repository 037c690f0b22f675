package app.map.overlay

import com.zalrerex.cartographer.LatLng

/** A line overlay: keeps its nodes and width and forwards changes to the attached delegate. */
class GoogleMapPolylineDelegate(width: Int) : DelegatingOverlay<PolylineHandle>(), PolylineHandle {

    override var width: Int = width
        set(value) {
            field = value
            delegate?.width = value
        }

    override var nodes: List<LatLng> = emptyList()
        set(value) {
            field = value
            delegate?.nodes = value
        }
}
