package app.resources7

import app.receiver.impl.GetCachedReceiverInfoUseCaseImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import peyk.sender.ReceiverInfoUseCase

internal object ReceiverServiceFactoryDefinition : Function2<Scope, ParametersHolder, ReceiverInfoUseCase> {
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ): ReceiverInfoUseCase {
            // Cached-receiver implementation of ReceiverInfoUseCase. ReceiverFactoryDefinition
            // yields the same type from ObserveSenderInfo.
            return GetCachedReceiverInfoUseCaseImpl(
                receiverInfoDataStore = scope.get(),
            )
        }
    }
