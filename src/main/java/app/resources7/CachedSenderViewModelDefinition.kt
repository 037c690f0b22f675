/*
 * Assembles CachedSenderViewModel from two person-info use cases picked by named qualifiers and
 * the default CoroutineDispatcherProvider, all resolved from the Koin scope.
 */
package app.resources7

import app.velleren.receivers.CachedSenderViewModel
import app.flow.CoroutineDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import peyk.sender.GetCachedPersonInfoUseCase
import person.info.UpdateCachedPersonInfoUseCase

object CachedSenderViewModelDefinition : Function2<Scope, ParametersHolder, CachedSenderViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CachedSenderViewModel {
        // The qualifier strings must equal the names used where those use cases are declared; any
        // other name, or no name, does not match them.
        return CachedSenderViewModel(
            getCachedSender = scope.get(
                GetCachedPersonInfoUseCase::class,
                named("GetCachedSender"),
                null
            ),
            updateCachedSender = scope.get(
                UpdateCachedPersonInfoUseCase::class,
                named("UpdateCachedSender"),
                null
            ),
            dispatchersProvider = scope.get(CoroutineDispatcherProvider::class, null, null)
        )
    }
}
