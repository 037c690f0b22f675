package app.resources7

import app.receiver.GetIndexedReceiverUseCase
import app.receiver.impl.GetIndexedReceiverUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.info.ReceiversRepository

/**
 * Exposed only as GetIndexedReceiverUseCase; like the other receiver use cases, it takes
 * ReceiversRepository as reflectService.
 */
object HomeFactory13 : Function2<Scope, ParametersHolder, GetIndexedReceiverUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetIndexedReceiverUseCase {
        return GetIndexedReceiverUseCaseImpl(
            reflectService = p1.get(
                ReceiversRepository::class,
                null,
                null
            )
        )
    }
}
