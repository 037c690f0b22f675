package taxi.tap30.passenger.ui.controller.ride

import org.koin.core.scope.Scope
import deeplink.DeepLinkViewModel
import value.ValueProvider

/**
 * Resolves DeepLinkViewModel directly from scope rather than through a ViewModelStoreOwner.
 */
class KoinSupportProvider(private val scope: Scope, private val qualifier: ValueProvider, private val parameters: Function0<*>) : Function0<DeepLinkViewModel> {
    override fun invoke(): DeepLinkViewModel = scope.get(DeepLinkViewModel::class, qualifier, parameters)
}
