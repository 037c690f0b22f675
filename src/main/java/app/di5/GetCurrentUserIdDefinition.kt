/*
 * Builds GetCurrentUserId with its userDataStore resolved from the Koin scope, so a binding for
 * that store must exist when this runs.
 */
package app.di5

import app.usecase.GetCurrentUserId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetCurrentUserIdDefinition : (Scope, ParametersHolder) -> GetCurrentUserId {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        GetCurrentUserId(userDataStore = scope.get())
}
