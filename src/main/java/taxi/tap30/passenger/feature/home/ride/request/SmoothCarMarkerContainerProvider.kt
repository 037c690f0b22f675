package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import parameters.a_2
import value.Qualifier
import no.getDefaultScope
import taxi.tap30.passenger.ride.request.map.container.SmoothCarMarkerContainer

/**
 * Looks up SmoothCarMarkerContainer from the default scope on each invoke; qualifier and
 * parameters are forwarded unchanged and may be null.
 */
class SmoothCarMarkerContainerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> a_2)?) : () -> SmoothCarMarkerContainer {
    override fun invoke(): SmoothCarMarkerContainer {
        return callbacks.getDefaultScope().get(SmoothCarMarkerContainer::class, qualifier, parameters)
    }
}
