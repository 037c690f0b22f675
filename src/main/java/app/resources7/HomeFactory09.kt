package app.resources7

import app.receiver.GetReceiverInfo
import app.receiver.impl.GetReceiversUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.info.ReceiversRepository

/**
 * GetReceiverInfo is satisfied by GetReceiversUseCaseImpl, which reads from ReceiversRepository.
 */
object HomeFactory09 : Function2<Scope, ParametersHolder, GetReceiverInfo> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetReceiverInfo {
        return GetReceiversUseCaseImpl(reflectService = p1.get(ReceiversRepository::class, null, null))
    }
}
