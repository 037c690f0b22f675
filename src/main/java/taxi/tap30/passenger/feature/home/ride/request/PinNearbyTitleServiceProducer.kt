package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.map.nearby.NearbyPinTitleContainer

/**
 * Resolves NearbyPinTitleContainer from the Koin default scope of callbacks on every call, using the
 * optional qualifier and parameters.
 */
internal class PinNearbyTitleServiceProducer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> NearbyPinTitleContainer {

    override fun invoke(): NearbyPinTitleContainer =
        callbacks.getDefaultScope().get(NearbyPinTitleContainer::class, qualifier, parameters)
}
