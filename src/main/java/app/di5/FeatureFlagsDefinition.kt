/*
 * Serves FeatureFlags as a new PrebookStore, which needs no dependencies. Lookup parameters are
 * not used.
 */
package app.di5

import data.store.PrebookStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import repository.FeatureFlags

object FeatureFlagsDefinition : Function2<Scope, ParametersHolder, FeatureFlags> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): FeatureFlags = PrebookStore()
}
