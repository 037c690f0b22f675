/*
 * Supplies a NearbyController lazily from Koin's default scope of the given component callbacks,
 * with the constructor's qualifier and parameters forwarded unchanged on each call.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import controller.NearbyController
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [NearbyController] from the default Koin scope of the component callbacks.
 */
class SelectNewDestinationScreenSmartLocationFactoryProvider(
    componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<NearbyController> {
    private val callbacks = componentCallbacks

    /**
     * No instance is held here; every invoke resolves again, and Koin throws when no definition
     * matches this type and qualifier.
     */
    override fun invoke(): NearbyController =
        callbacks.getDefaultScope().get(NearbyController::class, qualifier, parameters)
}
