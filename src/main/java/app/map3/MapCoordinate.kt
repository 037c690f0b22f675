/*
 * A plain latitude and longitude pair, which mapToLatLng converts to LatLng.
 */
package app.map3

 data class MapCoordinate(val lat: Double, val lng: Double)
