/*
 * Builds UserIdSessionProviderImpl and returns it under that concrete type, so lookups must name
 * the Impl class to reach this definition.
 */
package app.resources7

import app.usecase.GetCurrentUserId
import app.usersession.UserIdSessionProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserIdSessionProviderImplDefinition : Function2<Scope, ParametersHolder, UserIdSessionProviderImpl> {
    /**
     * Each invoke creates a new instance from the default GetCurrentUserId binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserIdSessionProviderImpl {
        return UserIdSessionProviderImpl(
            getCurrentUserId = scope.get(GetCurrentUserId::class, null, null)
        )
    }
}
