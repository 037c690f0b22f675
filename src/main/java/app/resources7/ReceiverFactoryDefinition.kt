package app.resources7

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import peyk.sender.ObserveSenderInfo
import peyk.sender.ReceiverInfoUseCase

internal object ReceiverFactoryDefinition : Function2<Scope, ParametersHolder, ReceiverInfoUseCase> {
        /**
         * ReceiverServiceFactoryDefinition also yields ReceiverInfoUseCase, from a different
         * implementation.
         */
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReceiverInfoUseCase {
            return ObserveSenderInfo(scope.get())
        }
    }
