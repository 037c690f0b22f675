package app.home.overlay.impl

import androidx.lifecycle.LiveData
import app.home.overlay.HomeMapOverlayState
import camera.CameraUtils
import nearby.viewmodel.AbstractNearbyViewModel
import taxi.tap30.core.ui.view.MapPinView.PinTitleState
import taxi.tap30.passenger.feature.home.map.HomeMapState

/**
 * Moves the home map's camera onto the nearest street of a nearby state, as the ride map does, unless one of the
 * screen's pin titles is shown: then the pin rests on a place the screen offers and stays there.
 */
class HomeMapOverlayStateImpl(
    private val homeMapState: HomeMapState,
    private val pinTitles: List<LiveData<PinTitleState>>,
) : HomeMapOverlayState {

    override fun conditionalStickToRoad(currentNearbyState: AbstractNearbyViewModel.State) {
        val target = currentNearbyState.nearestStreet ?: return
        if (pinTitles.any { it.value is PinTitleState.Title }) return
        homeMapState.applyOnMap {
            CameraUtils.conditionalAnimateTo(this, target) {
                camera.cameraPosition.zoom > 14.5f && CameraUtils.isNotCloseTo(camera.cameraPosition.target, target)
            }
        }
    }
}
