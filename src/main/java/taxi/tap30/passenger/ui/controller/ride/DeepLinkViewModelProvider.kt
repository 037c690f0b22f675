/*
 * Defers fetching DeepLinkViewModel from a plain Koin scope, not a ViewModelStoreOwner, until this
 * function is invoked.
 */
package taxi.tap30.passenger.ui.controller.ride

import deeplink.DeepLinkViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class DeepLinkViewModelProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> Any? {

  /**
   * The qualifier and parameters go to Koin unchanged, and the result is typed Any?.
   */
  override fun invoke(
  ): Any? = scope.get<DeepLinkViewModel>(qualifier, parameters)
}
