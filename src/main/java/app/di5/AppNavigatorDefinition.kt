/*
 * Supplies an AppNavigator by constructing a fresh AppNavigatorImpl on each invocation, reading
 * nothing from the scope or the parameters.
 */
package app.di5

import navigation.AppNavigator
import app.navigation3.AppNavigatorImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AppNavigatorDefinition : (Scope, ParametersHolder) -> AppNavigator {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppNavigator = AppNavigatorImpl()
}
