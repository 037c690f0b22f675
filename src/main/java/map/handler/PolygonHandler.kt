/*
 * Links GoogleMapPolygonDelegate attachments to a GoogleMapWrapper: attach pairs each attachment
 * with a new PolygonDelegate on the wrapper's googleMap through addPolygon and returns the
 * PolygonHandle.
 */
package map.handler

import app.googlemap.GoogleMapWrapper
import app.map.api.MapAttachmentHandler
import app.map.overlay.GoogleMapPolygonDelegate
import app.map.overlay.PolygonHandle
import mapdelegate.PolygonDelegate

class PolygonHandler :
    MapAttachmentHandler<GoogleMapWrapper, GoogleMapPolygonDelegate, PolygonHandle> {
    override fun attach(
        mapAttachment: GoogleMapPolygonDelegate,
        mapViewHandler: GoogleMapWrapper
    ): PolygonHandle {
        return mapViewHandler.addPolygon(
            mapAttachment,
            PolygonDelegate(mapAttachment, mapViewHandler.googleMap)
        )
    }

    override fun detach(mapAttachment: GoogleMapPolygonDelegate, mapViewHandler: GoogleMapWrapper) {
        // removePolygon runs before the delegate cleanup, which is skipped unless the attachment's
        // delegate is a PolygonDelegate.
        mapViewHandler.removePolygon(mapAttachment)
        (mapAttachment.delegate as? PolygonDelegate)?.detach()
    }

}
