/*
 * Provides GetCachedPersonInfoUseCase as a GetCachedReceiverInfoUseCaseImpl, built on the cached
 * receiver info repository resolved from the scope.
 */
package app.resources7

import app.receiver.impl.GetCachedReceiverInfoUseCaseImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import peyk.sender.GetCachedPersonInfoUseCase

internal object GetCachedReceiverDefinition : Function2<Scope, ParametersHolder, GetCachedPersonInfoUseCase> {
        /**
         * GetCachedSenderDefinition declares the same return type, so the two need different
         * qualifiers when they are registered together.
         */
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ): GetCachedPersonInfoUseCase {
            // Cached-receiver implementation of GetCachedPersonInfoUseCase. GetCachedSenderDefinition
            // yields the same type from ObserveSenderInfo.
            return GetCachedReceiverInfoUseCaseImpl(
                peykCachedReceiverInfoRepository = scope.get(),
            )
        }
    }
