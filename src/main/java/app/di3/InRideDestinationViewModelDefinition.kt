/*
 * Creates an InRideDestinationViewModel fed by the CurrentCoreServiceProvider resolved from the
 * scope.
 */
package app.di3

import coreservice.CurrentCoreServiceProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.safety.InRideDestinationViewModel

// Koin `viewModel` definition.
class InRideDestinationViewModelDefinition : Lambda<InRideDestinationViewModel>(2),
    Function2<Scope, ParametersHolder, InRideDestinationViewModel> {

    /**
     * The provider is looked up by class alone, injection parameters are ignored, and a missing
     * binding makes Koin throw at this call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): InRideDestinationViewModel =
        InRideDestinationViewModel(scope.get<CurrentCoreServiceProvider>(CurrentCoreServiceProvider::class, null, null))

    companion object {
        @JvmField
        val INSTANCE = InRideDestinationViewModelDefinition()
    }
}
