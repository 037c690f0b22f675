/*
 * Creates TaraSettingsViewModel from the Tara IPG deactivation use case, DefaultErrorParser and
 * the dispatcher provider, all resolved from the scope.
 */
package di

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tara.wallet2.DeactivateTaraIpgUseCase
import app.bralavex.viewmodel.TaraSettingsViewModel

internal object ViewModelTaraDeactivation : Function2<Scope, ParametersHolder, TaraSettingsViewModel> {
    /**
     * DefaultErrorParser is requested by its concrete type, so a definition registered only as
     * ErrorParser does not satisfy it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TaraSettingsViewModel =
        TaraSettingsViewModel(
            deactivateTaraIpgUseCase = scope.get<DeactivateTaraIpgUseCase>(),
            errorParser = scope.get<DefaultErrorParser>(),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        )
}
