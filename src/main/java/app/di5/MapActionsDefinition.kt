/*
 * Returns a new MapActions on every invoke; nothing is resolved from the scope.
 */
package app.di5

import app.map4.MapActions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapActionsDefinition : (Scope, ParametersHolder) -> MapActions {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MapActions()
}
