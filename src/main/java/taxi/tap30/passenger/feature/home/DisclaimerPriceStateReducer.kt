/*
 * Copies the given ride's disclaimerRidePrice into the home state, replacing any earlier value;
 * other fields stay the same.
 */
package taxi.tap30.passenger.feature.home

import taxi.tap30.passenger.domain.entity.Ride

internal class DisclaimerPriceStateReducer(
    private val ride: Ride
) : (HomeViewModel.HomeState) -> HomeViewModel.HomeState {
    override fun invoke(state: HomeViewModel.HomeState): HomeViewModel.HomeState =
        state.copy(disclaimerRidePrice = ride.disclaimerRidePrice)
}
