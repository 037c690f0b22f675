/*
 * Constructs SetPDReferralDataStore with one dependency looked up in the scope by constructor
 * parameter type; the parameters holder is unused.
 */
package app.di5

import app.usecase.SetPDReferralDataStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SetPDReferralDataStoreDefinition : Function2<Scope, ParametersHolder, SetPDReferralDataStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): SetPDReferralDataStore {
        return SetPDReferralDataStore(scope.get())
    }
}
