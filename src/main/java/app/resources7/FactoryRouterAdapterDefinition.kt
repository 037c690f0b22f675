package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import peyk.sender.UpdateSenderInfoAction
import person.info.PersonInfoUpdater
import person.info.SenderInfoDataStore

/**
 * Returns PersonInfoUpdater, the same type as FactoryAdapterDefinition, which builds the receiver
 * variant instead of the sender one.
 */
internal object FactoryRouterAdapterDefinition : Function2<Scope, ParametersHolder, PersonInfoUpdater> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): PersonInfoUpdater {
        return UpdateSenderInfoAction(
            scope.get(SenderInfoDataStore::class, null, null)
        )
    }

}
