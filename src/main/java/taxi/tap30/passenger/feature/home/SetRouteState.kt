package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import app.resources7.SelectedLocation

/**
 * Set route state in home state
 */
internal class SetRouteState(private val latLng: LatLng?, private val viewModel: HomeViewModel, private val latLngs: List<LatLng>) : (HomeViewModel.HomeState) -> HomeViewModel.HomeState {
    override fun invoke(state: HomeViewModel.HomeState): HomeViewModel.HomeState {
        // A null origin or empty destination list keeps the view model's current values, not those
        // held in state.
        return state.copy(origin = latLng?.let { SelectedLocation(it, true) } ?: viewModel.currentState.origin, destinations = latLngs.takeIf { it.isNotEmpty() }?.map { SelectedLocation(it, true) }
                ?: viewModel.currentState.destinations)
    }
}
