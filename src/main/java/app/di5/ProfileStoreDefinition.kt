/*
 * Binds the app.profile ProfileStore type to a new data.store ProfileStore, which is imported
 * under the ProfileStoreImpl alias to avoid the name clash.
 */
package app.di5

import org.koin.core.scope.Scope
import app.profile.ProfileStore
import data.store.ProfileStore as ProfileStoreImpl
import org.koin.core.parameter.ParametersHolder

internal object ProfileStoreDefinition : (Scope, ParametersHolder) -> ProfileStore {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProfileStore {
        return ProfileStoreImpl()
    }
}
