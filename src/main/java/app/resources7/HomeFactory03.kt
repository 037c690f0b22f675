package app.resources7

import app.receiver.RemoveReceiverUseCase
import app.receiver.impl.RemoveReceiverUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.info.ReceiversRepository

/**
 * Exposed only as RemoveReceiverUseCase, so callers never see the Impl; backed by
 * ReceiversRepository.
 */
object HomeFactory03 : Function2<Scope, ParametersHolder, RemoveReceiverUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RemoveReceiverUseCase {
        return RemoveReceiverUseCaseImpl(reflectService = p1.get(ReceiversRepository::class, null, null))
    }
}
