/*
 * Maps requests for the GetReceiverInfo use case onto GetReceiversUseCaseImpl, which is built anew
 * on each invoke from the scope.
 */
package app.resources7

import usecase.GetReceiverInfo
import app.receiver.impl.GetReceiversUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.info.PeykReceiverInfoRepository

/**
 * GetReceiverInfo is satisfied by GetReceiversUseCaseImpl, which reads from PeykReceiverInfoRepository.
 */
object GetReceiverInfoDefinition : Function2<Scope, ParametersHolder, GetReceiverInfo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetReceiverInfo {
        // Only the unqualified repository binding matches this lookup, and resolution throws if it
        // is absent.
        return GetReceiversUseCaseImpl(peykReceiverInfoRepository = scope.get(PeykReceiverInfoRepository::class, null, null))
    }
}
