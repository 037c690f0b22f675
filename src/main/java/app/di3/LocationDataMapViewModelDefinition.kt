/*
 * Creates LocationDataMapViewModel from an address-lookup use case and the dispatcher provider,
 * both taken from the Koin scope.
 */
package app.di3

import app.flow.CoroutineDispatcherProvider
import app.locationmap.GetLocationAddressUseCase
import app.locationmap.LocationDataMapViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `viewModel` definition.
class LocationDataMapViewModelDefinition : Lambda<LocationDataMapViewModel>(2),
    Function2<Scope, ParametersHolder, LocationDataMapViewModel> {

    /**
     * The address use case goes first and dispatchers second, matching the constructor's
     * positional order, and both lookups are unqualified and ignore injection parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationDataMapViewModel =
        LocationDataMapViewModel(
            scope.get<GetLocationAddressUseCase>(GetLocationAddressUseCase::class, null, null),
            scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
        )

    companion object {
        @JvmField
        val INSTANCE = LocationDataMapViewModelDefinition()
    }
}
