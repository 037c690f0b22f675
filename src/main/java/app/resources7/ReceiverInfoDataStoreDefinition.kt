package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.data.ReceiverInfoDataStoreImpl
import person.info.ReceiverInfoDataStore

internal object ReceiverInfoDataStoreDefinition : Function2<Scope, ParametersHolder, ReceiverInfoDataStore> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReceiverInfoDataStore {
        // The receiver data store has no dependencies, mirroring SenderInfoDataStoreDefinition
        // on the sender side.
        return ReceiverInfoDataStoreImpl()
    }

}
