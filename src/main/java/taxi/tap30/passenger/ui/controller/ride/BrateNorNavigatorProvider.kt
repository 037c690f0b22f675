package taxi.tap30.passenger.ui.controller.ride

import app.passenger.ride.BrateNorNavigator
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class BrateNorNavigatorProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> Any? {

  /**
   * Fetches BrateNorNavigator from the Koin scope. The result is typed Any?, so callers cast.
   */
  override fun invoke(
  ): Any? = scope.get<BrateNorNavigator>(qualifier, parameters)
}
