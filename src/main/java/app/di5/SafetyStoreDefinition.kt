package app.di5

import org.koin.core.scope.Scope
import repository.ReceiptDataStore
import data.store.ReceiptStore

internal object SafetyStoreDefinition :
    (Scope, fp.a_2) -> ReceiptDataStore {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): ReceiptDataStore {
        // A new ReceiptStore on each call, and GetRideReceipt receives this type as dataStore.
        return ReceiptStore()
    }
}
