/*
 * Provides the ReceiptDataStore as a new ReceiptStore; GetRideReceiptDefinition resolves this type
 * when it builds GetRideReceipt.
 */
package app.di5

import org.koin.core.scope.Scope
import receipt.ReceiptDataStore
import data.store.ReceiptStore
import org.koin.core.parameter.ParametersHolder

internal object ReceiptDataStoreDefinition :
    (Scope, ParametersHolder) -> ReceiptDataStore {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReceiptDataStore {
        return ReceiptStore()
    }
}
