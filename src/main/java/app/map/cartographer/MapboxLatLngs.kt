/*
 * Converts coordinates and bounds between the map library's types and Mapbox's by copying latitude
 * and longitude. Bounds are passed to Mapbox's from in the order north, east, south, west.
 */
package app.map.cartographer

import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds

internal fun LatLng.toMapboxLatLng(): com.mapbox.mapboxsdk.geometry.LatLng =
    com.mapbox.mapboxsdk.geometry.LatLng(latitude, longitude)

internal fun com.mapbox.mapboxsdk.geometry.LatLng.toLatLng(): LatLng = LatLng(latitude, longitude)

internal fun LatLngBounds.toMapboxBounds(): com.mapbox.mapboxsdk.geometry.LatLngBounds =
    com.mapbox.mapboxsdk.geometry.LatLngBounds.from(
        northeast.latitude, northeast.longitude, southwest.latitude, southwest.longitude,
    )
