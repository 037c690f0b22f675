package taxi.tap30.passenger.feature.home.destination

import android.graphics.Point
import app.api.errors.DestinationConfig
import kotlin.jvm.internal.Ref
import taxi.tap30.passenger.domain.entity.toLatLng

internal class CameraCenterAnimator(private val screen: SelectDestinationScreen) {

    suspend fun animate() {
        // A single holder is used both to pick the offset and by AnimateCameraZoomByFlag, so both
        // see the same flag.
        val shouldAnimate = Ref.BooleanRef()

        // Throws if params is null. With no camera center, the camera is left alone.
        screen.destinationArgs().params!!.cameraCenter?.toLatLng()?.let { cameraCenter ->
            shouldAnimate.element = screen.destinationArgs().params!!.shouldCameraCenterAnimate

            val destinationMarkerPoint = screen.mapState.coordinatesToScreen(cameraCenter)

            // Shift the target down so the destination marker is not hidden behind the bottom sheet
            val targetPoint = if (shouldAnimate.element) {
                // Screen y grows downward, so adding moves the target toward the bottom and the marker up.
                Point(destinationMarkerPoint.x, destinationMarkerPoint.y + DestinationConfig.destinationDiffDistance)
            } else {
                destinationMarkerPoint
            }

            screen.mapState.applyOnMap(
                AnimateCameraZoomByFlag(
                    shouldAnimate,
                    screen.mapState.screenLocationToCoordinates(targetPoint)
                )
            )
        }
    }
}
