/*
 * Fetches DeepLinkViewModel straight from a Koin scope, not a ViewModelStoreOwner, so each call
 * yields whatever that scope's definition produces.
 */
package taxi.tap30.passenger.ui.controller.ride

import org.koin.core.scope.Scope
import deeplink.DeepLinkViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinSupportProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<DeepLinkViewModel> {
    override fun invoke(): DeepLinkViewModel = scope.get(DeepLinkViewModel::class, qualifier, parameters)
}
