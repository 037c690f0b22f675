package di

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tara.wallet2.DeactivateTaraIpgUseCase
import app.bralavex.viewmodel.TaraSettingsViewModel as TaraDeactivationViewModel

/**
 * Needs no definition parameters, unlike TaraPaymentViewModel; all three dependencies come from
 * the scope.
 */
internal object ViewModelTaraDeactivation : Function2<Scope, ParametersHolder, TaraDeactivationViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TaraDeactivationViewModel =
        TaraDeactivationViewModel(
            deactivateTaraIpgUseCase = p1.get<DeactivateTaraIpgUseCase>(),
            errorParser = p1.get<DefaultErrorParser>(),
            coroutineDispatcherProvider = p1.get<CoroutineDispatcherProvider>()
        )
}
