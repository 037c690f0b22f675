/*
 * Provides GetCachedPersonInfoUseCase as an ObserveSenderInfo built from a single dependency
 * resolved by type, as the sender-side counterpart of the receiver definition.
 */
package app.resources7

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import peyk.sender.ObserveSenderInfo
import peyk.sender.GetCachedPersonInfoUseCase

internal object GetCachedSenderDefinition : Function2<Scope, ParametersHolder, GetCachedPersonInfoUseCase> {
        /**
         * GetCachedReceiverDefinition also yields GetCachedPersonInfoUseCase, from a different
         * implementation.
         */
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetCachedPersonInfoUseCase {
            // The declared return type hides ObserveSenderInfo, so the binding is keyed by the
            // interface, not the concrete class.
            return ObserveSenderInfo(scope.get())
        }
    }
