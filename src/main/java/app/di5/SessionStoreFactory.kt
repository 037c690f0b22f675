/*
 * Creates a fresh SessionStore per invoke; neither the scope nor the parameters are consulted.
 */
package app.di5

import app.location.SessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionStoreFactory : (Scope, ParametersHolder) -> SessionStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SessionStore()
}
