/*
 * Koin definition that builds DeleteAccountUseCase from the AuthProvider, AuthTokenStore and
 * AccountManager2 instances resolved from the given scope.
 */
package app.di5

import account.DeleteAccountUseCase
import app.account.AccountManager2
import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteAccountUseCaseDefinition : (Scope, ParametersHolder) -> DeleteAccountUseCase {
    override fun invoke(directScope: Scope, args: ParametersHolder): DeleteAccountUseCase {
        // Each get uses no qualifier and no parameters, so the default binding for each of the
        // three types is used, and resolution fails if one is missing.
        return DeleteAccountUseCase(
            directScope.get(AuthProvider::class, null, null),
            directScope.get(AuthTokenStore::class, null, null),
            directScope.get(AccountManager2::class, null, null)
        )
    }
}
