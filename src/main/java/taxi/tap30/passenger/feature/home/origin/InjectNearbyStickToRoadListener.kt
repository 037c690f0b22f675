/*
 * Defers a Koin lookup of NearbyStickToRoadListener: each invoke reads the default scope of the
 * held ComponentCallbacks and requests that class, forwarding the nullable qualifier and parameter
 * definition unchanged, so whether repeated calls share one instance depends on the scope's
 * definition.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import app.nearby.NearbyStickToRoadListener
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getDefaultScope

/**
 * Resolves [NearbyStickToRoadListener] from the default scope.
 */
class InjectNearbyStickToRoadListener(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: org.koin.core.parameter.ParametersDefinition?,
) : kotlin.jvm.internal.Lambda<NearbyStickToRoadListener>(
    arity = 0,
), kotlin.jvm.functions.Function0<NearbyStickToRoadListener> {
    override fun invoke(): NearbyStickToRoadListener {
        return callbacks.getDefaultScope().get(
            NearbyStickToRoadListener::class,
            qualifier,
            parameters,
        )
    }
}
