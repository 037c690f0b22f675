package app.di3

import app.flow.CoroutineDispatcherProvider
import app.ui.loading.CoreServiceLoadingViewModel
import coreservice.CurrentCoreServiceProvider
import app.superapp.CoreServicesInitUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `viewModel` definition.
class CoreServiceLoadingViewModelDefinition : Lambda<CoreServiceLoadingViewModel>(2),
    Function2<Scope, ParametersHolder, CoreServiceLoadingViewModel> {

    /**
     * Three positional dependencies: the current core service provider, the core-services init
     * use case, then dispatchers; each needs an unqualified binding, otherwise Koin throws when
     * the view model is requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoreServiceLoadingViewModel =
        CoreServiceLoadingViewModel(
            scope.get<CurrentCoreServiceProvider>(CurrentCoreServiceProvider::class, null, null),
            scope.get<CoreServicesInitUseCase>(CoreServicesInitUseCase::class, null, null),
            scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
        )

    companion object {
        @JvmField
        val INSTANCE = CoreServiceLoadingViewModelDefinition()
    }
}
