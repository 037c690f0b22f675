/*
 * Adds a polygon overlay to a Mapbox style as one fill layer over a GeoJSON source and removes it
 * again. attach turns the overlay into fill-layer properties and converts the second element of
 * its polygons pair into a multi-polygon feature collection. It registers source and layer with
 * the view handler and returns the handle recorded by addMultiPolygon. detach removes the layer
 * and source by the same hash-derived ids and drops that record.
 */
package maplayers

import app.map.api.MapAttachmentHandler
import app.map.cartographer.MapConversions.toMultiPolygonFeatureCollection
import app.map.cartographer.MapConversions.toPropertyList
import app.map.cartographer.MapboxMapViewHandler
import app.map.handle.MultiPolygonHandleImpl
import app.map.overlay.MultiPolygonHandle
import app.map.overlay.PolygonOverlay
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

class MultiPolygonMapAttachmentHandler :
  MapAttachmentHandler<MapboxMapViewHandler, PolygonOverlay, MultiPolygonHandle> {

  companion object {
    /**
     * Ids come from hashCode, so attach and detach match only while the overlay's hash is
     * unchanged.
     */
    private fun PolygonOverlay.hashKey(): String = hashCode().toString()

    fun PolygonOverlay.sourceId(): String = "multi-polygon-source-id-${hashKey()}"

    fun PolygonOverlay.layerId(): String = "multi-polygon-layer-id-${hashKey()}"
  }

  override fun attach(mapAttachment: PolygonOverlay, mapViewHandler: MapboxMapViewHandler): MultiPolygonHandle {
    val layerId = mapAttachment.layerId()
    val sourceId = mapAttachment.sourceId()
    val properties = mapAttachment.toPropertyList()
    // The property list is spread because withProperties takes varargs.
    val layer = FillLayer(layerId, sourceId).withProperties(*properties.toTypedArray())
    // Only the second component of the polygons pair is drawn; the first is not read here.
    val feature = mapAttachment.polygons.second.toMultiPolygonFeatureCollection()
    val source = GeoJsonSource(sourceId, feature)
    // A missing zIndex becomes 0, and no image is registered for this layer.
    mapViewHandler.addSourceLayer(
      source = source,
      layer = layer,
      zIndex = mapAttachment.zIndex ?: 0.0f,
      image = null
    )

    return mapViewHandler.addMultiPolygon(
      api = mapAttachment,
      handle = MultiPolygonHandleImpl(
        api = mapAttachment,
        style = mapViewHandler.style,
        layer = layer,
        source = source,
        polygon = feature
      )
    )
  }

  override fun detach(mapAttachment: PolygonOverlay, mapViewHandler: MapboxMapViewHandler) {
    mapViewHandler.removeSourceLayer(
      sourceId = mapAttachment.sourceId(),
      layerId = mapAttachment.layerId(),
      iconId = null
    )
    mapViewHandler.removeMultiPolygon(api = mapAttachment)
  }
}
