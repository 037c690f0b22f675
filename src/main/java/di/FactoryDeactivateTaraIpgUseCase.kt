package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment2.Action
import tara.wallet2.DeactivateTaraIpgUseCase
import tara.wallet2.RideRepository

/**
 * fetchPaymentSetting is filled from the Action binding, so an Action must be registered for this to
 * resolve.
 */
internal object FactoryDeactivateTaraIpgUseCase : Function2<Scope, ParametersHolder, DeactivateTaraIpgUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeactivateTaraIpgUseCase =
        tara.wallet2.DeactivateTaraIpgUseCase(
            bralaVexRepository = scope.get<RideRepository>(),
            fetchPaymentSetting = scope.get<Action>(),
        )
}
