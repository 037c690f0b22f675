/*
 * Adds a bitmap marker overlay to a Mapbox style and removes it. attach builds a symbol layer
 * styled from the overlay's icon id, visibility, rotation, alpha and anchor. It feeds that layer a
 * GeoJSON feature collection of the marker positions and registers source, layer and icon image
 * with the view handler. It then records a MarkerHandle for later updates. detach undoes this
 * using the same derived ids.
 */
package maplayers

import app.map.api.MapAttachmentHandler
import app.map.cartographer.MapConversions
import app.map.cartographer.MapboxMapViewHandler
import app.map.cartographer.MarkerHandle
import app.map.cartographer.SymbolSetup
import app.map.layers.IconProperties
import app.map.overlay.BitmapOverlay
import app.map.overlay.BitmapOverlayApi
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

class MarkerMapAttachmentHandler :
  MapAttachmentHandler<MapboxMapViewHandler, BitmapOverlay, BitmapOverlayApi> {

  companion object {
    private fun BitmapOverlay.hashKey(): String = hashCode().toString()

    fun BitmapOverlay.sourceId(): String = "marker-source-id-${hashKey()}"

    fun BitmapOverlay.layerId(): String = "marker-layer-id-${hashKey()}"

    /**
     * An explicit imageId wins, so overlays giving the same imageId use the same style image id;
     * otherwise the id is hash-based.
     */
    fun BitmapOverlay.iconId(): String = imageId ?: "marker-icon-id-${hashKey()}"
  }

  override fun attach(
    mapAttachment: BitmapOverlay,
    mapViewHandler: MapboxMapViewHandler
  ): BitmapOverlayApi {
    val layerId = mapAttachment.layerId()
    val sourceId = mapAttachment.sourceId()
    val layer = SymbolLayer(layerId, sourceId).apply {
      val iconId = mapAttachment.iconId()
      // Overlap is disabled, so Mapbox may hide a marker whose icon collides with another symbol.
      setProperties(
        IconProperties.iconImage(iconId),
        MapConversions.toVisibility(mapAttachment.visible),
        IconProperties.iconAllowOverlap(false),
        IconProperties.iconRotate(mapAttachment.rotation)
      )
      MapConversions.setup(
        layer = this,
        symbolSetup = SymbolSetup(
          alpha = mapAttachment.alpha,
          anchorPoint = mapAttachment.anchor
        )
      )
    }
    val feature = MapConversions.toFeatureCollection(mapAttachment.markers)
    val source = GeoJsonSource(sourceId, feature)
    // The image goes in as an id-to-bitmap pair so the style can resolve the iconImage id set on
    // the layer above.
    mapViewHandler.addSourceLayer(
      source = source,
      layer = layer,
      zIndex = mapAttachment.zIndex ?: 0.0f,
      image = mapAttachment.iconId() to mapAttachment.icon
    )

    return mapViewHandler.addMarker(
      api = mapAttachment,
      handle = MarkerHandle(
        overlayApi = mapAttachment,
        style = mapViewHandler.style,
        layer = layer,
        source = source,
        iconId = mapAttachment.iconId(),
        featureCollection = feature
      )
    )
  }

  override fun detach(mapAttachment: BitmapOverlay, mapViewHandler: MapboxMapViewHandler) {
    // The icon id is always passed, but removeImageOnDetach decides whether the style image goes
    // too. That matters when other overlays use the same imageId.
    mapViewHandler.removeSourceLayer(
      sourceId = mapAttachment.sourceId(),
      layerId = mapAttachment.layerId(),
      iconId = mapAttachment.iconId(),
      removeImage = mapAttachment.removeImageOnDetach
    )
    mapViewHandler.removeMarker(mapAttachment)
  }
}
