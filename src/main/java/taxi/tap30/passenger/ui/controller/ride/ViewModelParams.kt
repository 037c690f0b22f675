/*
 * Builds Koin parameters from a my-location view model, a screen-bound LocationUpdateHandler and
 * an AlwaysFalseProvider.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.mylocation.MyLocationComponentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewModelParams(
        private val lazyViewModel: Lazy<MyLocationComponentViewModel>,
        private val screen: InRideRedesignScreen
) : Function0<ParametersHolder> {
    /**
     * Reading lazyViewModel.value creates that view model on first call, and the three values keep
     * this order.
     */
    override fun invoke(): ParametersHolder = parametersOf(
            lazyViewModel.value,
            LocationUpdateHandler(screen),
            AlwaysFalseProvider()
    )
}
