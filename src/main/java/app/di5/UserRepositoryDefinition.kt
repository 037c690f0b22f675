/*
 * Koin definition that exposes UserRepositoryImp as UserRepository, built from UserApi, Context
 * and UserPreferences resolved by type from the scope.
 */
package app.di5

import android.content.Context
import app.passenger.ride.UserRepository
import app.passenger.ride.UserRepositoryImp
import app.security.UserPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import taxi.tap30.api.UserApi

internal object UserRepositoryDefinition : (Scope, ParametersHolder) -> UserRepository {
    override fun invoke(directScope: Scope, args: ParametersHolder): UserRepository {
        // No get passes a qualifier or parameters, so a missing binding for any of the three types
        // makes this definition throw when it is resolved.
        return UserRepositoryImp(
            directScope.get(UserApi::class, null, null),
            directScope.get(Context::class, null, null),
            directScope.get(UserPreferences::class, null, null)
        )
    }
}
