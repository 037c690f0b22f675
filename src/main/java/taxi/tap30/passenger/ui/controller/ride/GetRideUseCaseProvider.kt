/*
 * Defers resolving GetRideUseCase from the given Koin scope, with optional qualifier and
 * parameters, until invoked.
 */
package taxi.tap30.passenger.ui.controller.ride

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ridestate.GetRideUseCase

class GetRideUseCaseProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> Any? {

  /**
   * Each call makes a fresh scope lookup. Callers must cast the Any? result.
   */
  override fun invoke(
  ): Any? = scope.get<GetRideUseCase>(qualifier, parameters)
}
