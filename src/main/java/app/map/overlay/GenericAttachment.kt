package app.map.overlay

import com.zalrerex.cartographer.LatLng

/** An overlay that pins an app view to a location; changes go to the attached delegate. */
class GenericAttachment(
    override val view: ViewOverlayWrapper,
    location: LatLng,
) : DelegatingOverlay<GenericResult>(), GenericResult {

    override var location: LatLng = location
        set(value) {
            field = value
            delegate?.location = value
        }
}
