package taxi.tap30.passenger.feature.home.origin.new_

import app.map.api.CameraUpdateFactory
import taxi.tap30.passenger.domain.entity.toLatLng

/** Snaps the given point to the map's coordinates and animates the camera to it */
suspend fun OriginScreen.updateLocationJob(latLng: com.zalrerex.cartographer.LatLng) {
    // Converting to screen coordinates and back gives the map's own coordinate for that point.
    val coordinate = mapState.screenLocationToCoordinates(mapState.coordinatesToScreen(latLng))
    mapState.applyOnMap {
        // The map is marked not ready while the camera animates.
        mapReadyState.value = false
        // Zooms to level 17 over 500 ms.
        camera.animate(CameraUpdateFactory.newLatLngZoom(coordinate.toLatLng(), 17f), 500, mapListener)
    }
}
