/*
 * Centres the map on the camera centre given in the screen arguments, once the point has been
 * adjusted. The point goes from coordinate to screen pixels and back, so that an animated entry
 * can shift it by a pixel offset. The zoom level depends on whether animation was asked for and
 * whether any entrances are known.
 */
package taxi.tap30.passenger.feature.home.destination

import android.graphics.Point
import app.api.errors.DestinationConfig
import app.map.api.CameraUpdateFactory
import taxi.tap30.passenger.domain.entity.toLatLng

class MapCameraUpdater(
    private val screen: SelectNewDestinationScreen,
) {
    suspend operator fun invoke() {

        // params is force-unwrapped, so a missing params object throws here, while a missing
        // cameraCenter only makes this value null.
        val initialDestinationCoordinate =
            screen.args.params!!.cameraCenter?.toLatLng()
        val shouldAnimate =
            screen.args.params!!.shouldCameraCenterAnimate

        // With no camera centre the method returns without touching the map.
        if (initialDestinationCoordinate != null) {
            screen.mapState.apply {
                val destSourceTempPointInScreen = coordinatesToScreen(
                    initialDestinationCoordinate
                )
                // When animating, the screen point is moved down by destinationDiffDistance pixels
                // (y 800 becomes 800 plus that distance), so the converted coordinate lies below
                // the original and the marker shows above the bottom sheet.
                val destSourceTempPoint = if (shouldAnimate)
                    Point(
                        destSourceTempPointInScreen.x,
                        destSourceTempPointInScreen.y
                            + DestinationConfig.destinationDiffDistance
                    )
                else
                    destSourceTempPointInScreen

                // Turns the possibly shifted pixel back into a map coordinate, which becomes the
                // camera target below.
                screenLocationToCoordinates(
                    destSourceTempPoint
                ).let {
                    // There are three outcomes. Without animation the camera goes to zoom 17 with
                    // 0f as the third argument. With animation and a null or empty entrance list
                    // it goes to zoom 15. With animation and entrances present the camera is not
                    // moved at all.
                    applyOnMap { map ->
                        if (!shouldAnimate)
                            map.camera.animate(
                                CameraUpdateFactory.newLatLngZoom(
                                    it.toLatLng(),
                                    17f,
                                    0f
                                ),
                                500
                            )
                        else if (screen.entrancesViewModel.entrancesFlow.value.isNullOrEmpty())
                            map.camera.animate(
                                CameraUpdateFactory.newLatLngZoom(
                                    it.toLatLng(),
                                    15f

                                ),
                                500
                            )
                    }
                }
            }
        }
    }
}
