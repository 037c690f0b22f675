/*
 * Links circle overlays to a GoogleMapWrapper: attach hands the overlay and a new CircleDelegate
 * on the wrapper's googleMap to addCircle and returns its handle, and detach undoes both steps.
 */
package map.handler

import app.googlemap.GoogleMapWrapper
import app.map.api.MapAttachmentHandler
import app.map.overlay.CircleHandle
import app.map.overlay.CircleOverlay
import mapdelegate.CircleDelegate

class CircleHandler : MapAttachmentHandler<GoogleMapWrapper, CircleOverlay, CircleHandle> {

    override fun attach(
        mapAttachment: CircleOverlay,
        mapViewHandler: GoogleMapWrapper
    ): CircleHandle {
        return mapViewHandler.addCircle(
            mapAttachment,
            CircleDelegate(mapAttachment, mapViewHandler.googleMap)
        )
    }

    override fun detach(mapAttachment: CircleOverlay, mapViewHandler: GoogleMapWrapper) {
        // The overlay leaves the wrapper first; the delegate is detached only when it is a
        // CircleDelegate, and any other or null delegate is skipped.
        mapViewHandler.removeCircle(mapAttachment)
        (mapAttachment.delegate as? CircleDelegate)?.detach()
    }
}
