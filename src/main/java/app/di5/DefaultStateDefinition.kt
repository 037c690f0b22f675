package app.di5

import org.koin.core.scope.Scope
import profile.ProfileStore
import store.ProfileStoreImpl

internal object DefaultStateDefinition : (Scope, fp.a_2) -> ProfileStore {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): ProfileStore {
        // Builds a fresh ProfileStoreImpl per call; scope and parameters go unused.
        return ProfileStoreImpl()
    }
}
