/*
 * Registers one handler per overlay type for maps whose view handler is a MapboxMapViewHandler.
 * Bitmap, circle and polygon overlays go to handlers from maplayers. Generic attachments get an
 * inline handler that turns each one into a MapboxViewAnnotation.
 */
package mapboxmap

import app.map.api.AttachmentRegistry
import app.map.api.MapAttachmentHandler
import app.map.cartographer.MapboxMapViewHandler
import app.map.cartographer.MapboxViewAnnotation
import app.map.overlay.BitmapOverlay
import app.map.overlay.CircleOverlay
import app.map.overlay.GenericAttachment
import app.map.overlay.GenericResult
import app.map.overlay.PolygonOverlay
import maplayers.CircleMapAttachmentHandler
import maplayers.MarkerMapAttachmentHandler
import maplayers.MultiPolygonMapAttachmentHandler

/**
 * Registers one handler per overlay type that a Mapbox map draws: markers, circles and polygons
 * as style layers, app views as view annotations above the map.
 */
fun AttachmentRegistry.initializeMapbox() {
    // Each call pairs an overlay class with the view handler class it applies to, here
    // MapboxMapViewHandler in all four.
    setAttachmentHandler(BitmapOverlay::class.java, MapboxMapViewHandler::class.java, MarkerMapAttachmentHandler())
    setAttachmentHandler(CircleOverlay::class.java, MapboxMapViewHandler::class.java, CircleMapAttachmentHandler())
    setAttachmentHandler(PolygonOverlay::class.java, MapboxMapViewHandler::class.java, MultiPolygonMapAttachmentHandler())
    setAttachmentHandler(
        GenericAttachment::class.java,
        MapboxMapViewHandler::class.java,
        object : MapAttachmentHandler<MapboxMapViewHandler, GenericAttachment, GenericResult> {
            // The annotation is built and attached in one step, and is itself returned as the
            // result.
            override fun attach(mapAttachment: GenericAttachment, mapViewHandler: MapboxMapViewHandler): GenericResult =
                MapboxViewAnnotation(mapAttachment, mapViewHandler).apply { attach() }

            // Works only if the attachment's delegate is the MapboxViewAnnotation; for any other
            // delegate, or null, the as? cast yields null and nothing is detached.
            override fun detach(mapAttachment: GenericAttachment, mapViewHandler: MapboxMapViewHandler) {
                (mapAttachment.delegate as? MapboxViewAnnotation)?.detach()
            }
        },
    )
}
