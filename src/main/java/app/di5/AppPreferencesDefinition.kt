/*
 * Koin definition that returns a new AppPreferences built with no arguments; the scope and
 * parameters are not read.
 */
package app.di5

import app.store.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppPreferencesDefinition : (Scope, ParametersHolder) -> AppPreferences {
    override fun invoke(directScope: Scope, args: ParametersHolder): AppPreferences {
        return AppPreferences()
    }
}
