/*
 * Links bitmap overlays to a GoogleMapWrapper as markers: attach passes the overlay and a new
 * MarkerDelegate on the wrapper's googleMap to addMarker and returns the resulting
 * BitmapOverlayApi, and detach reverses that.
 */
package map.handler

import app.googlemap.GoogleMapWrapper
import app.map.api.MapAttachmentHandler
import app.map.overlay.BitmapOverlay
import app.map.overlay.BitmapOverlayApi
import mapdelegate.MarkerDelegate

class MarkerHandler : MapAttachmentHandler<GoogleMapWrapper, BitmapOverlay, BitmapOverlayApi> {
    override fun attach(mapAttachment: BitmapOverlay, mapViewHandler: GoogleMapWrapper): BitmapOverlayApi {
        return mapViewHandler.addMarker(
            mapAttachment,
            MarkerDelegate(mapAttachment, mapViewHandler.googleMap)
        )
    }

    override fun detach(mapAttachment: BitmapOverlay, mapViewHandler: GoogleMapWrapper) {
        // Removal from the wrapper comes before the delegate cleanup, which runs only for a
        // MarkerDelegate.
        mapViewHandler.removeMarker(mapAttachment)
        (mapAttachment.delegate as? MarkerDelegate)?.detach()
    }
}
