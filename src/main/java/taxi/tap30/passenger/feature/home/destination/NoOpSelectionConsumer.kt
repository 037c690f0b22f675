/*
 * A home-state consumer that discards every value it receives and returns Unit.
 */
package taxi.tap30.passenger.feature.home.destination

import taxi.tap30.passenger.feature.home.HomeViewModel

object NoOpSelectionConsumer : (HomeViewModel.HomeState) -> Unit {
    override fun invoke(state : HomeViewModel.HomeState) = Unit
}
