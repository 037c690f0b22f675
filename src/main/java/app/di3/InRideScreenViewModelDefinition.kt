/*
 * Creates InRideScreenViewModel from the GetInRideScreenType use case, which
 * GetInRideScreenTypeDefinition can build from four further bindings.
 */
package app.di3

import app.usecase.GetInRideScreenType
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.safety.InRideScreenViewModel

// Koin `viewModel` definition.
class InRideScreenViewModelDefinition : Lambda<InRideScreenViewModel>(2),
    Function2<Scope, ParametersHolder, InRideScreenViewModel> {

    /**
     * If the use case comes from that definition, its four lookups also run here, so any of them
     * failing stops this view model too.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): InRideScreenViewModel =
        InRideScreenViewModel(scope.get<GetInRideScreenType>(GetInRideScreenType::class, null, null))

    companion object {
        @JvmField
        val INSTANCE = InRideScreenViewModelDefinition()
    }
}
