/*
 * Returns a new ConfigStore per invocation and ignores scope and parameters; it is declared
 * without internal, unlike its neighbours.
 */
package app.di5

import app.store.ConfigStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ConfigStoreDefinition : Function2<Scope, ParametersHolder, ConfigStore> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ConfigStore = ConfigStore()
}
