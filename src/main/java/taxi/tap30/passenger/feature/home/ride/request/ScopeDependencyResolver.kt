package taxi.tap30.passenger.feature.home.ride.request

import app.alert.AlertDisplay
import android.content.ComponentCallbacks
import parameters.a_2
import value.Qualifier
import no.getDefaultScope

/**
 * Looks up AlertDisplay from the default scope on each invoke; qualifier and parameters may be
 * null.
 */
class ScopeDependencyResolver(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> a_2)?) : () -> AlertDisplay {
    override fun invoke(): AlertDisplay {
        return callbacks.getDefaultScope().get(AlertDisplay::class, qualifier, parameters)
    }
}
