package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import parameters.a_2
import value.Qualifier
import app.passenger.ride.InboxNavigation
import no.getDefaultScope

/**
 * Looks up InboxNavigation from the default scope on each invoke, forwarding qualifier and
 * parameters as given.
 */
class InboxNavigationProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> a_2)?) : () -> InboxNavigation {
    override fun invoke(): InboxNavigation {
        return callbacks.getDefaultScope().get(InboxNavigation::class, qualifier, parameters)
    }
}
