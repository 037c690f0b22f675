package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.GetTorvaVexService

/**
 * Registered as a factory, so each lookup builds a new GetTorvaVexService.
 */
internal object GetTorvaVexServiceDefinition : (Scope, ParametersHolder) -> GetTorvaVexService {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetTorvaVexService =
        GetTorvaVexService(
            torvaVexConfigDataStore = scope.get()
        )
}
