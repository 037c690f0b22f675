/*
 * Marks the OriginScreen's map as not ready, then moves the camera of whichever map it is handed
 * to the coordinates fixed at construction.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * Move Camera To Coordinates
 *
 * Animates Map's Camera to provided coordinates with a zoom of 17
 */
private class MoveCameraToCoordinates(
    private val `screen`: OriginScreen,
    private val `coordinates`: Coordinates,
) : (BaseMap)->Unit {
    override fun invoke(baseMap: BaseMap){
        // Set before animate, so the flag already reads false when mapListener can be called back.
        `screen`.`mapReadyState`.`value` = false
        `baseMap`.`camera`.`animate`(
            CameraUpdateFactory.`newLatLngZoom`(
                `coordinates`.`toLatLng`(
                ),
                17.0f,
            ),
            callback = `screen`.`mapListener`,
        )
    }
}
