package app.resources7

import app.receiver.RemoveAllReceiversUseCase
import app.receiver.impl.RemoveAllReceiversUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.info.PeykReceiverInfoRepository

/**
 * Resolves the same PeykReceiverInfoRepository type as the other receiver use cases in this package.
 */
object RemoveAllReceiversUseCaseDefinition : Function2<Scope, ParametersHolder, RemoveAllReceiversUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveAllReceiversUseCase {
        return RemoveAllReceiversUseCaseImpl(peykReceiverInfoRepository = scope.get(PeykReceiverInfoRepository::class, null, null))
    }
}
