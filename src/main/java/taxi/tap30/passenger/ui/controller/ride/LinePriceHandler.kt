/*
 * Forwards each line price, which may be null, to the screen's bindLinePrice together with the
 * view-model state captured at construction.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.feature.ride.RideViewModel

class LinePriceHandler(
    private val screen: InRideLegacyScreen,
    private val viewModelState: RideViewModel.RideViewModelStateModel,
) : (String?) -> Unit {
    override fun invoke(linePrice: String?) {
        screen.bindLinePrice(linePrice, viewModelState)
    }
}
