/*
 * Defers resolving ChatNavigator from the given Koin scope, qualifier and parameters until this
 * function is invoked.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.passenger.ride.ChatNavigator
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ChatNavigatorProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> Any? {

  /**
   * Each call looks the instance up again. The Any? type leaves casting to callers.
   */
  override fun invoke(
  ): Any? = scope.get<ChatNavigator>(qualifier, parameters)
}
