/*
 * Binds RideRequestListener to a NoOpRideRequestListener, built with no dependencies.
 */
package app.di3

import app.alvivia.NoOpRideRequestListener
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.listener.RideRequestListener

// Koin `single` definition.
class RideRequestListenerDefinition : Lambda<RideRequestListener>(2),
    Function2<Scope, ParametersHolder, RideRequestListener> {

    /**
     * Scope and parameters are unused, and the listener is returned as the interface type, so
     * callers never depend on the no-op class.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideRequestListener =
        NoOpRideRequestListener()

    companion object {
        @JvmField
        val INSTANCE = RideRequestListenerDefinition()
    }
}
