package app.resources7

import app.receiver.RemoveReceiverUseCase
import app.receiver.impl.RemoveReceiverUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.info.PeykReceiverInfoRepository

/**
 * Exposed only as RemoveReceiverUseCase, so callers never see the Impl; backed by
 * PeykReceiverInfoRepository.
 */
object RemoveReceiverUseCaseDefinition : Function2<Scope, ParametersHolder, RemoveReceiverUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveReceiverUseCase {
        return RemoveReceiverUseCaseImpl(peykReceiverInfoRepository = scope.get(PeykReceiverInfoRepository::class, null, null))
    }
}
