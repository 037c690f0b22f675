package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import peyk.sender.UpdateSenderInfoAction
import person.info.UpdateCachedPersonInfoUseCase
import person.info.SenderInfoDataStore

/**
 * Returns UpdateCachedPersonInfoUseCase, the same type as UpdateCachedReceiverDefinition, which builds the receiver
 * variant instead of the sender one.
 */
internal object UpdateCachedSenderDefinition : Function2<Scope, ParametersHolder, UpdateCachedPersonInfoUseCase> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateCachedPersonInfoUseCase {
        return UpdateSenderInfoAction(
            scope.get(SenderInfoDataStore::class, null, null)
        )
    }

}
