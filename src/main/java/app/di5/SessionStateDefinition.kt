/*
 * Returns a new session.UserSession as SessionState, referenced by its fully qualified name
 * without an import.
 */
package app.di5

import app.metrix.SessionState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionStateDefinition : (Scope, ParametersHolder) -> SessionState {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        session.UserSession()
}
