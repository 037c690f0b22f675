/*
 * Links GoogleMapPolylineDelegate attachments to a GoogleMapWrapper: attach registers each one
 * with a new PolylineDelegate through addPolyline, and detach removes it and tears the delegate
 * down.
 */
package map.handler

import app.googlemap.GoogleMapWrapper
import app.map.api.MapAttachmentHandler
import app.map.overlay.GoogleMapPolylineDelegate
import app.map.overlay.PolylineHandle
import mapdelegate.PolylineDelegate

class PolylineHandler :
    MapAttachmentHandler<GoogleMapWrapper, GoogleMapPolylineDelegate, PolylineHandle> {

    override fun attach(
        mapAttachment: GoogleMapPolylineDelegate,
        mapViewHandler: GoogleMapWrapper
    ): PolylineHandle {
        // Unlike the circle, marker and polygon delegates, this one also receives the wrapper's
        // overlayView besides googleMap.
        return mapViewHandler.addPolyline(
            mapAttachment,
            PolylineDelegate(mapAttachment, mapViewHandler.googleMap, mapViewHandler.overlayView)
        )
    }

    override fun detach(mapAttachment: GoogleMapPolylineDelegate, mapViewHandler: GoogleMapWrapper) {
        // The delegate is detached only when it is a PolylineDelegate; otherwise the safe cast
        // yields null and nothing further happens.
        mapViewHandler.removePolyline(mapAttachment)
        (mapAttachment.delegate as? PolylineDelegate)?.detach()
    }

}
