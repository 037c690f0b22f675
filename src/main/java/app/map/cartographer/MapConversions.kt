/*
 * Helpers that turn the map library's coordinates and overlay settings into Mapbox geometry,
 * feature collections and layer properties. The marker, circle and polygon handles call them when
 * they update their layers and sources.
 */
package app.map.cartographer

import app.map.layers.IconProperties
import app.map.overlay.PolygonOverlay
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/** Converts the map library's overlays and coordinates to Mapbox layers, sources and geometry. */
object MapConversions {
    /**
     * This is the mean Earth radius; it turns a radius in metres into the angular distance used by
     * toCirclePolygon.
     */
    private const val EARTH_RADIUS_METERS = 6_371_000.0
    /**
     * This is the number of distinct points on each circle ring; the returned list has 65 because
     * the first point is repeated.
     */
    private const val CIRCLE_POINTS = 64

    /**
     * GeoJSON points take longitude before latitude, the reverse of LatLng.
     */
    fun toPoint(latLng: LatLng): Point = Point.fromLngLat(latLng.longitude, latLng.latitude)

    fun toVisibility(visible: Boolean): PropertyValue<String> =
        PropertyFactory.visibility(if (visible) Property.VISIBLE else Property.NONE)

    /** One point feature for each marker location. */
    fun toFeatureCollection(markers: List<LatLng>): FeatureCollection =
        FeatureCollection.fromFeatures(markers.map { Feature.fromGeometry(toPoint(it)) })

    /**
     * Sets the layer's icon opacity and anchor together, so any change to one must pass the
     * current value of the other.
     */
    fun setup(layer: SymbolLayer, symbolSetup: SymbolSetup) {
        layer.setProperties(
            IconProperties.iconOpacity(symbolSetup.alpha),
            PropertyFactory.iconAnchor(
                when (symbolSetup.anchorPoint) {
                    Anchor.ANCHOR_CENTER -> Property.ICON_ANCHOR_CENTER
                    Anchor.ANCHOR_BOTTOM -> Property.ICON_ANCHOR_BOTTOM
                }
            ),
        )
    }

    /**
     * A null fill color leaves the layer's current fill color in place; visibility is always set.
     */
    fun setupCircleProperties(layer: FillLayer, fillColor: Int?, visible: Boolean) {
        layer.setProperties(toVisibility(visible))
        fillColor?.let { layer.setProperties(PropertyFactory.fillColor(it)) }
    }

    /**
     * The ring of points at the radius (in metres) around the centre, closed: the first point is
     * repeated at the end.
     */
    fun toCirclePolygon(latLng: LatLng, radius: Double): List<LatLng> {
        val lat = Math.toRadians(latLng.latitude)
        val lng = Math.toRadians(latLng.longitude)
        // The radius becomes an angle in radians on a sphere; for example, 637.1 m gives 0.0001.
        val distance = radius / EARTH_RADIUS_METERS
        val ring = (0 until CIRCLE_POINTS).map { index ->
            val bearing = 2 * PI * index / CIRCLE_POINTS
            // This is the spherical destination-point formula: latitude first, then the longitude
            // offset, which needs that latitude.
            val pointLat = asin(sin(lat) * cos(distance) + cos(lat) * sin(distance) * cos(bearing))
            val pointLng = lng + atan2(sin(bearing) * sin(distance) * cos(lat), cos(distance) - sin(lat) * sin(pointLat))
            LatLng(Math.toDegrees(pointLat), Math.toDegrees(pointLng))
        }
        // Closing the ring matches GeoJSON polygons, whose rings end where they start.
        return ring + ring.first()
    }

    /** Each polygon is one ring of points. */
    fun List<List<LatLng>>.toMultiPolygonFeatureCollection(): FeatureCollection =
        FeatureCollection.fromFeature(
            Feature.fromGeometry(MultiPolygon.fromLngLats(map { ring -> listOf(ring.map(::toPoint)) }))
        )

    fun PolygonOverlay.toPropertyList(): List<PropertyValue<*>> = listOf(
        toVisibility(visible),
        PropertyFactory.fillOpacity(alpha),
    )
}
