/*
 * Binds AuthAccountManager as AccountManager2, resolving context, accountManager, deleteFCMToken
 * and logoutWorkerUseCase from the Koin scope; every one must have a binding there when this runs.
 */
package app.di5

import account.auth2.AuthAccountManager
import app.account.AccountManager2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LogoutServiceFactory : (Scope, ParametersHolder) -> AccountManager2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        AuthAccountManager(
            context = scope.get(),
            accountManager = scope.get(),
            deleteFCMToken = scope.get(),
            logoutWorkerUseCase = scope.get()
        )
}
