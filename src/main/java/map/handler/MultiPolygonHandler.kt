/*
 * Links polygon overlays to a GoogleMapWrapper as multi-polygons: attach passes the overlay and a
 * new MultiPolygonDelegate on the wrapper's googleMap to addMultiPolygon and returns the handle it
 * gives back.
 */
package map.handler

import app.googlemap.GoogleMapWrapper
import app.map.api.MapAttachmentHandler
import app.map.overlay.MultiPolygonHandle
import app.map.overlay.PolygonOverlay
import mapdelegate.MultiPolygonDelegate

class MultiPolygonHandler :
    MapAttachmentHandler<GoogleMapWrapper, PolygonOverlay, MultiPolygonHandle> {
    override fun attach(
        mapAttachment: PolygonOverlay,
        mapViewHandler: GoogleMapWrapper
    ): MultiPolygonHandle {
        return mapViewHandler.addMultiPolygon(
            mapAttachment,
            MultiPolygonDelegate(mapAttachment, mapViewHandler.googleMap)
        )
    }

    override fun detach(mapAttachment: PolygonOverlay, mapViewHandler: GoogleMapWrapper) {
        // The overlay leaves the wrapper first, then its delegate is detached if it is a
        // MultiPolygonDelegate; any other delegate type is left alone.
        mapViewHandler.removeMultiPolygon(mapAttachment)
        (mapAttachment.delegate as? MultiPolygonDelegate)?.detach()
    }

}
