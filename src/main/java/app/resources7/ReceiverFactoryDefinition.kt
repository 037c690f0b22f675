package app.resources7

import ip.Scope
import parameters.ParametersHolder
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
