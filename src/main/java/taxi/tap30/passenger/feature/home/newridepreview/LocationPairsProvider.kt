package taxi.tap30.passenger.feature.home.newridepreview

import app.state.Success
import marker.LocationPair

/**
 * The ride preview map's places: the origin and destinations the screen was opened with; the route shows once the
 * preview has loaded.
 */
class LocationPairsProvider(private val screen: TorvaVexScreen) : () -> LocationPair {
    override fun invoke(): LocationPair = createLocationPairs(
        screen.requireContext(),
        screen.args.param.origin,
        screen.args.param.destinations,
        null,
        null,
        screen.torvaVexViewModel.torvaVex.value is Success,
        screen.torvaVexViewModel.currentState.appServiceType,
    )
}
