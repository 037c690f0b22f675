/*
 * Despite its name, supplies a new UserStatusStore typed as UserStatusStore2; no dependencies are
 * resolved from the scope.
 */
package app.di5

import auth.user.UserStatusStore
import auth.user.UserStatusStore2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EventBusFactory : (Scope, ParametersHolder) -> UserStatusStore2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserStatusStore2 = UserStatusStore()
}
