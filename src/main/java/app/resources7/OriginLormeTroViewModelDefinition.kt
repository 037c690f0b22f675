/*
 * Koin definition that builds OriginLormeTroViewModel from GetOriginLormeTroUseCase and the
 * dispatcher provider; unlike TorvaVexLormeTroViewModelDefinition, it needs neither
 * ConfirmRewardUseCase nor an error parser.
 */
package app.resources7

import app.flow.CoroutineDispatcherProvider
import app.home.surprise2.OriginLormeTroViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import lormetro.GetOriginLormeTroUseCase

internal object OriginLormeTroViewModelDefinition : Function2<Scope, ParametersHolder, OriginLormeTroViewModel> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): OriginLormeTroViewModel {
        return OriginLormeTroViewModel(
            scope.get(GetOriginLormeTroUseCase::class, null, null),
            scope.get(CoroutineDispatcherProvider::class, null, null)
        )
    }

}
