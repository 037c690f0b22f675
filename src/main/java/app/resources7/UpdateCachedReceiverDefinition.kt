package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import peyk.sender.UpdateReceiverInfoAction
import person.info.UpdateCachedPersonInfoUseCase
import person.info.ReceiverInfoDataStore

/**
 * Receiver counterpart of UpdateCachedSenderDefinition. Both return UpdateCachedPersonInfoUseCase and differ
 * only in action and data store.
 */
internal object UpdateCachedReceiverDefinition : Function2<Scope, ParametersHolder, UpdateCachedPersonInfoUseCase> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateCachedPersonInfoUseCase {
        return UpdateReceiverInfoAction(
            scope.get(ReceiverInfoDataStore::class, null, null)
        )
    }

}
