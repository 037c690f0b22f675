/*
 * Provides helpers for a Mapbox style. Each add helper first looks up its source, image or layer
 * by id and adds it only when absent, so repeated calls do not add it twice. Style setup turns off
 * tilt, rotation, logo, attribution and compass and sets zoom limits. The remaining helpers darken
 * colours and convert coordinates into LatLng lists and GeoJSON features.
 */
package app.map3

import android.graphics.Color
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import java.util.UUID
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The check uses the marker's source id, not an id read from the source object passed in.
 */
internal fun Style.safeAddSource(marker: MapMarker, geoJsonSource: GeoJsonSource) {
    if (getSource(marker.sourceId) == null) {
        addSource(geoJsonSource)
    }
}

/**
 * Zoom limits default to 3 and 21, and passing null for either leaves that preference unchanged.
 */
internal fun Style.setMapboxMapStyle(map: MapboxMap, minZoom: Float? = 3f, maxZoom: Float? = 21f) {
    map.uiSettings.isTiltGesturesEnabled = false
    map.uiSettings.isRotateGesturesEnabled = false
    map.uiSettings.isLogoEnabled = false
    map.uiSettings.isAttributionEnabled = false
    map.uiSettings.isCompassEnabled = false
    minZoom?.let { map.setMinZoomPreference(it.toDouble()) }
    maxZoom?.let { map.setMaxZoomPreference(it.toDouble()) }
}

/**
 * Red, green and blue are scaled by the factor while alpha is kept, and results above 255 are
 * capped. For example, (200, 100, 50) with factor 1.5 gives (255, 150, 75).
 */
fun darken(color: Int, factor: Float): Int {
    val alpha = Color.alpha(color)
    val red = (Color.red(color) * factor).roundToInt()
    val green = (Color.green(color) * factor).roundToInt()
    val blue = (Color.blue(color) * factor).roundToInt()

    return Color.argb(
        alpha,
        min(red, 255),
        min(green, 255),
        min(blue, 255)
    )
}

internal fun Style.safeAddImages(features: FeatureCollection, marker: MapMarker) {
    // Because of the lookup, the image is added at most once, on the first feature; an empty or
    // null feature list adds nothing.
    features.features()?.forEachIndexed { _, _ ->
        if (getImage(marker.iconId) == null) {
            addImage(marker.iconId, marker.icon)
        }
    }
}

internal fun Style.safeRemoveSource(source: String) {
    // Only remove the source once the style has fully loaded
    if (isFullyLoaded) {
        removeSource(source)
    }
}

fun Style.safeAddSymbolLayer(layer: SymbolLayer, layerId: String) {
    if (getLayer(layerId) == null) {
        addLayer(layer)
    }
}

internal fun Style.safeAddSymbolLayer(marker: MapMarker) {
    // The layer draws the marker's icon with overlap allowed, so icons are still shown when they
    // collide.
    val symbolLayer = SymbolLayer(marker.layerId, marker.sourceId).apply {
        setProperties(iconImage(marker.iconId), iconAllowOverlap(true))
    }
    if (getLayer(marker.layerId) == null) {
        addLayer(symbolLayer)
    }
}

fun List<MapCoordinate>.mapToLatLng(): List<LatLng> {
    return map { coordinates -> LatLng(coordinates.lat, coordinates.lng) }
}

fun List<LatLng>.toFeatureCollection(): FeatureCollection {
    // Point.fromLngLat takes longitude first. Each feature gets a fresh random id, so two calls on
    // the same list give different ids.
    val features = map { Feature.fromGeometry(Point.fromLngLat(it.longitude, it.latitude), null, UUID.randomUUID().toString()) }
    return FeatureCollection.fromFeatures(features)
}
