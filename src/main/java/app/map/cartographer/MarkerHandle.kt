/*
 * Keeps a bitmap overlay's Mapbox symbol layer, GeoJSON source and style image in step with its
 * properties. It starts from the values of the overlay it was made from. Each setter stores the
 * new value and pushes it to the layer, the source or the image. featureCollection holds the
 * points most recently sent to the source.
 */
package app.map.cartographer

import android.graphics.Bitmap
import app.map.layers.IconProperties
import app.map.overlay.BitmapOverlayApi
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng

/** A bitmap overlay drawn on Mapbox as a symbol layer over a source of point features. */
class MarkerHandle(
    overlayApi: BitmapOverlayApi,
    private val style: Style,
    private val layer: SymbolLayer,
    private val source: GeoJsonSource,
    private val iconId: String,
    featureCollection: FeatureCollection,
) : BitmapOverlayApi {
    /**
     * Others can read it, but it changes only when markers is set.
     */
    var featureCollection: FeatureCollection = featureCollection
        private set

    override var anchor: Anchor = overlayApi.anchor
        set(value) {
            field = value
            // setup writes opacity as well as anchor, so the current alpha is passed along with
            // the new anchor.
            MapConversions.setup(layer, SymbolSetup(alpha, value))
        }
    override var icon: Bitmap = overlayApi.icon
        set(value) {
            field = value
            // Adding an image under the same id replaces the bitmap, so the layer draws the new
            // icon without its icon name changing.
            style.addImage(iconId, value)
        }
    override var markers: List<LatLng> = overlayApi.markers
        set(value) {
            field = value
            // The points are rebuilt as one feature per marker; an empty list leaves the source
            // with no features.
            featureCollection = MapConversions.toFeatureCollection(value)
            source.setGeoJson(featureCollection)
        }
    override var rotation: Float? = overlayApi.rotation
        set(value) {
            field = value
            layer.setProperties(IconProperties.iconRotate(value))
        }
    /**
     * zIndex is only stored; the layer's place in the style stays where addSourceLayer put it.
     */
    override var zIndex: Float? = overlayApi.zIndex
    override var alpha: Float = overlayApi.alpha
        set(value) {
            field = value
            layer.setProperties(IconProperties.iconOpacity(value))
        }
    override var visible: Boolean = overlayApi.visible
        set(value) {
            field = value
            layer.setProperties(MapConversions.toVisibility(value))
        }
}
