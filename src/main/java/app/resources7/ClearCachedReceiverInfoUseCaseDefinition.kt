/*
 * Binds ClearCachedReceiverInfoUseCase to ClearCachedReceiverInfoUseCaseImpl over the scope's
 * ReceiverInfoDataStore. Callers see only the interface, and PeykRequestFlowViewModel takes it as
 * deleteCachedReceiverInfo.
 */
package app.resources7

import app.receiver.ClearCachedReceiverInfoUseCase
import app.receiver.impl.ClearCachedReceiverInfoUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.info.ReceiverInfoDataStore

object ClearCachedReceiverInfoUseCaseDefinition :
    Function2<Scope, ParametersHolder, ClearCachedReceiverInfoUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ClearCachedReceiverInfoUseCase {
        // Koin throws at this lookup if no ReceiverInfoDataStore is registered, and no use case is
        // built.
        return ClearCachedReceiverInfoUseCaseImpl(
            receiverInfoDataStore = scope.get<ReceiverInfoDataStore>(),
        )
    }
}
