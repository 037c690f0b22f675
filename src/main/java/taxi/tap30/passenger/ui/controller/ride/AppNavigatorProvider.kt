/*
 * Defers resolving AppNavigator from a Koin scope until this function is invoked.
 */
package taxi.tap30.passenger.ui.controller.ride

import navigation.AppNavigator
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class AppNavigatorProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> Any? {

  /**
   * Each call asks the scope again. The result is typed Any?, so callers cast.
   */
  override fun invoke(
  ): Any? = scope.get<AppNavigator>(qualifier, parameters)
}
