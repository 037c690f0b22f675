/*
 * Resolves a Context from the Koin scope and returns the platform AccountManager for it, ignoring
 * any parameters.
 */
package app.di5

import android.accounts.AccountManager
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountManagerFactory : (Scope, ParametersHolder) -> AccountManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        AccountManager.get(scope.get<Context>())
}
