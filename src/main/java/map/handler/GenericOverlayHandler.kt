/*
 * Attaches generic overlays by wrapping the attachment and the GoogleMapWrapper in a
 * MapboxViewAnnotation, which serves as the returned result.
 */
package map.handler

import app.googlemap.GoogleMapWrapper
import app.map.api.MapAttachmentHandler
import app.map.overlay.GenericAttachment
import app.map.overlay.GenericResult
import app.map.cartographer.MapboxViewAnnotation

class GenericOverlayHandler : MapAttachmentHandler<GoogleMapWrapper, GenericAttachment, GenericResult> {
    override fun attach(
        mapAttachment: GenericAttachment,
        mapViewHandler: GoogleMapWrapper
    ): GenericResult {
        // apply calls attach() on the new annotation before returning it, so callers receive an
        // already attached result.
        return MapboxViewAnnotation(mapAttachment, mapViewHandler).apply {
            attach()
        }
    }

    /**
     * The wrapper is not called here; cleanup runs only when the attachment's delegate is a
     * MapboxViewAnnotation.
     */
    override fun detach(mapAttachment: GenericAttachment, mapViewHandler: GoogleMapWrapper) {
        (mapAttachment.delegate as? MapboxViewAnnotation)?.detach()
    }
}
