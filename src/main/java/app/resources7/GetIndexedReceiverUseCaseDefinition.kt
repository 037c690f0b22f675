/*
 * Provides the GetIndexedReceiverUseCase binding by constructing GetIndexedReceiverUseCaseImpl
 * around the receiver repository resolved from the calling scope.
 */
package app.resources7

import app.receiver.GetIndexedReceiverUseCase
import app.receiver.impl.GetIndexedReceiverUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.info.PeykReceiverInfoRepository

/**
 * Exposed only as GetIndexedReceiverUseCase; like the other receiver use cases, it takes
 * PeykReceiverInfoRepository.
 */
object GetIndexedReceiverUseCaseDefinition : Function2<Scope, ParametersHolder, GetIndexedReceiverUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetIndexedReceiverUseCase {
        // The repository lookup passes no qualifier and no parameters, so the default
        // PeykReceiverInfoRepository binding is used, and if that binding is missing this
        // definition fails.
        return GetIndexedReceiverUseCaseImpl(
            peykReceiverInfoRepository = scope.get(
                PeykReceiverInfoRepository::class,
                null,
                null
            )
        )
    }
}
