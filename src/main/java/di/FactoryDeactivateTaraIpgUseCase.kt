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
    override fun invoke(p1: Scope, p2: ParametersHolder): DeactivateTaraIpgUseCase =
        tara.wallet2.DeactivateTaraIpgUseCase(
            bralaVexRepository = p1.get<RideRepository>(),
            fetchPaymentSetting = p1.get<Action>(),
        )
}
