package app.resources7

import app.receiver.ClearCachedReceiverInfoUseCase
import app.receiver.impl.ClearCachedReceiverInfoUseCaseImpl
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import person.info.ReceiverInfoDataStore

/**
 * Binds ClearCachedReceiverInfoUseCase to its Impl over ReceiverInfoDataStore.
 * PeykRequestFlowViewModel receives it only through the interface, so implementations are swapped
 * here.
 */
object ServiceFactoryDefinitionSeven :
    Function2<Scope, DefinitionParameters, ClearCachedReceiverInfoUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): ClearCachedReceiverInfoUseCase {
        return ClearCachedReceiverInfoUseCaseImpl(
            receiverInfoDataStore = scope.get<ReceiverInfoDataStore>(),
        )
    }
}
