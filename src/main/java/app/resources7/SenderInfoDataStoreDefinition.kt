/*
 * Koin definition that constructs SenderInfoDataStoreImpl with no dependencies and exposes it as
 * SenderInfoDataStore, the store that UpdateCachedSenderDefinition resolves.
 */
package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.data.SenderInfoDataStoreImpl
import person.info.SenderInfoDataStore

internal object SenderInfoDataStoreDefinition : Function2<Scope, ParametersHolder, SenderInfoDataStore> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): SenderInfoDataStore {
        return SenderInfoDataStoreImpl()
    }

}
