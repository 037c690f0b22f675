/*
 * Assembles a SubmitTipUseCase from the scope's TipRepository, TipDataStore and
 * GetRideStatusV22UseCase.
 */
package app.di5

import tip.TipDataStore
import org.koin.core.scope.Scope
import app.ride.tip.TipRepository
import ride.usecase.GetRideStatusV22UseCase
import ride.usecase.SubmitTipUseCase
import org.koin.core.parameter.ParametersHolder

internal object SubmitTipUseCaseDefinition : (Scope, ParametersHolder) -> SubmitTipUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SubmitTipUseCase {
        // The arguments are positional, so their order must match the order of the
        // SubmitTipUseCase constructor's parameters.
        return SubmitTipUseCase(
            scope.get<TipRepository>(),
            scope.get<TipDataStore>(),
            scope.get<GetRideStatusV22UseCase>()
        )
    }
}
