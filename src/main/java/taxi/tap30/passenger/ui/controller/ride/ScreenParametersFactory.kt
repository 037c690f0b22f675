/*
 * Builds the Koin parameters for the screen: the location component view model, then a location
 * change handler for the screen, then an always-false provider.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.mylocation.MyLocationComponentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ScreenParametersFactory(
    private val lazyViewModel: Lazy<MyLocationComponentViewModel>,
    private val screen: InRideLegacyScreen
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        // Reading the lazy's value creates the view model on the first call; the handler and
        // provider are new objects on every call.
        return parametersOf(
            lazyViewModel.value,
            LocationChangedHandler(screen),
            AlwaysFalseProvider()
        )
    }
}
