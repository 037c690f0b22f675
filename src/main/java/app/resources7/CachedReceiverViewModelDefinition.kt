/*
 * Builds a CachedReceiverViewModel from two dependencies looked up by qualifier name and a third
 * resolved by type alone.
 */
package app.resources7

import app.velleren.receivers.CachedReceiverViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

internal object CachedReceiverViewModelDefinition : Function2<Scope, ParametersHolder, CachedReceiverViewModel> {
    /**
     * The qualifier strings must match the names under which those definitions are registered, or
     * resolution fails.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CachedReceiverViewModel {
        return CachedReceiverViewModel(
            scope.get(named("GetCachedReceiver")),
            scope.get(named("UpdateCachedReceiver")),
            scope.get(),
        )
    }
}
