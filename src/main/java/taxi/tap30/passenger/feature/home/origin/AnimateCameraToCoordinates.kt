/*
 * Map callback that switches off origin search on the screen, then animates the camera to the
 * stored coordinates at zoom 17.
 */
package taxi.tap30.passenger.feature.home.origin

import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * Disables origin search and moves the map camera to the given coordinates.
 */
class AnimateCameraToCoordinates(
    val screen: SelectOriginScreen,
    val coordinates: Coordinates,
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(
    arity = 1,
), kotlin.jvm.functions.Function1<BaseMap, kotlin.Unit> {
    override fun invoke(map: BaseMap): kotlin.Unit {

        // This is cleared before the animation call, so the flag is already false when the camera
        // starts moving.
        screen.originSearchEnabled.value = false
        map.camera.animate(CameraUpdateFactory.newLatLngZoom(coordinates.toLatLng(), 17F), callback = screen.screenCallback)
    }
}
