/*
 * Supplies a DeepLinkViewModel lazily from Koin's default scope of the given component callbacks,
 * passing the stored qualifier and parameters into every lookup.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import deeplink.DeepLinkViewModel
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [DeepLinkViewModel] from the default Koin scope of the component callbacks.
 */
class SelectNewDestinationScreenNavigationProvider(
    componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<DeepLinkViewModel> {
    private val callbacks = componentCallbacks

    /**
     * Every call resolves anew; whether the same instance returns depends on the Koin definition,
     * and a missing definition makes Koin throw.
     */
    override fun invoke(): DeepLinkViewModel =
        callbacks.getDefaultScope().get(DeepLinkViewModel::class, qualifier, parameters)
}
