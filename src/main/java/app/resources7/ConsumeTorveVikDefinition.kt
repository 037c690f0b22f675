/*
 * Wraps the scope's shared activity repository in a ConsumeTorveVik, which
 * ReceiverViewModelDefinition later resolves to build TorveVikViewModel.
 */
package app.resources7

import torvevik.ConsumeTorveVik
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ConsumeTorveVikDefinition : Function2<Scope, ParametersHolder, ConsumeTorveVik> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = ConsumeTorveVik(
        sharedActivityRepository = scope.get()
    )
}
