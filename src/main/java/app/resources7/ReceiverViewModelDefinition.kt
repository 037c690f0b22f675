/*
 * Builds TorveVikViewModel only from scope-resolved dependencies and ignores parameters, so it can
 * be requested without any parametersOf values.
 */
package app.resources7

import torvevik.TorveVikViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ReceiverViewModelDefinition : Function2<Scope, ParametersHolder, TorveVikViewModel> {
        /**
         * ConsumeTorveVik is resolved from the scope; ConsumeTorveVikDefinition builds
         * that type.
         */
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ) = TorveVikViewModel(
            consumeTorveVik = scope.get(),
            coroutineDispatcherProvider = scope.get()
        )
    }
