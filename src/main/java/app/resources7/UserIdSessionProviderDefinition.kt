package app.resources7

import app.usecase.GetCurrentUserId
import app.usersession.UserIdSessionProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds UserIdSessionProvider itself; UserIdSessionProviderImplDefinition builds the separate
 * Impl type from the same dependency.
 */
object UserIdSessionProviderDefinition : Function2<Scope, ParametersHolder, UserIdSessionProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserIdSessionProvider {
        return UserIdSessionProvider(
            getCurrentUserId = scope.get(GetCurrentUserId::class, null, null)
        )
    }
}
