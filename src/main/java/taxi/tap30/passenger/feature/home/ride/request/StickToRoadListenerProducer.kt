/*
 * Lazily supplies a NearbyStickToRoadListener: each invocation resolves it from the Koin default
 * scope of the given component callbacks, passing the optional qualifier and parameters through.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import app.nearby.NearbyStickToRoadListener
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class StickToRoadListenerProducer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> NearbyStickToRoadListener {

    /**
     * Resolved at call time, not construction, so the producer can exist before the scope is
     * ready.
     */
    override fun invoke(): NearbyStickToRoadListener =
        callbacks.getDefaultScope().get(NearbyStickToRoadListener::class, qualifier, parameters)
}
