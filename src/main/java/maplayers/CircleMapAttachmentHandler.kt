/*
 * Adds a circle overlay to a Mapbox style and removes it again. attach approximates the circle as
 * a polygon and wraps it in a GeoJSON source drawn by a fill layer. It registers both with the
 * view handler and returns the handle the view handler records for the overlay. detach removes the
 * same source and layer and drops that record.
 */
package maplayers

import app.map.api.MapAttachmentHandler
import app.map.cartographer.MapConversions
import app.map.cartographer.MapboxMapViewHandler
import app.map.handle.CircleHandleImpl
import app.map.overlay.CircleHandle
import app.map.overlay.CircleOverlay
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

class CircleMapAttachmentHandler :
  MapAttachmentHandler<MapboxMapViewHandler, CircleOverlay, CircleHandle> {

  companion object {
    /**
     * Every id derives from the overlay's hashCode, so detach finds what attach created only while
     * that hash is unchanged.
     */
    private fun CircleOverlay.hashKey(): String = hashCode().toString()

    fun CircleOverlay.sourceId(): String = "circle-source-id-${hashKey()}"

    fun CircleOverlay.layerId(): String = "circle-layer-id-${hashKey()}"

    fun CircleOverlay.iconId(): String = "circle-icon-id-${hashKey()}"
  }

  override fun attach(mapAttachment: CircleOverlay, mapViewHandler: MapboxMapViewHandler): CircleHandle {
    val layerId = mapAttachment.layerId()
    val sourceId = mapAttachment.sourceId()

    val layer = FillLayer(layerId, sourceId).apply {
      MapConversions.setupCircleProperties(
        layer = this,
        fillColor = mapAttachment.fillColor,
        visible = mapAttachment.visible
      )
    }

    // The ring of LatLngs becomes points, placed as the sole outer ring of one GeoJSON polygon.
    val feature = MapConversions.toCirclePolygon(
      latLng = mapAttachment.marker,
      radius = mapAttachment.radius
    ).map { MapConversions.toPoint(it) }.let { points -> Polygon.fromLngLats(listOf(points)) }

    val source = GeoJsonSource(sourceId, feature)

    // A missing zIndex defaults to 0, and no icon image is registered for a circle.
    mapViewHandler.addSourceLayer(
      source = source,
      layer = layer,
      zIndex = mapAttachment.zIndex ?: 0.0f,
      image = null
    )

    return mapViewHandler.addCircle(
      api = mapAttachment,
      handle = CircleHandleImpl(
        api = mapAttachment,
        style = mapViewHandler.style,
        layer = layer,
        source = source,
        polygon = feature
      )
    )
  }

  override fun detach(mapAttachment: CircleOverlay, mapViewHandler: MapboxMapViewHandler) {
    mapViewHandler.removeSourceLayer(
      sourceId = mapAttachment.sourceId(),
      layerId = mapAttachment.layerId(),
      iconId = null
    )

    mapViewHandler.removeCircle(api = mapAttachment)
  }
}
