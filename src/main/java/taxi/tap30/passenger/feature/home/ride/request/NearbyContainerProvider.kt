/*
 * Looks up a NearbyContainer in the Koin default scope of the given component on every call. The
 * optional qualifier and parameter factory are passed through as given, so the result depends on
 * the scope's bindings at call time.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Reflection
import nearby.container.NearbyContainer
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class NearbyContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> NearbyContainer {
    override fun invoke(): NearbyContainer = callbacks.getDefaultScope().get<NearbyContainer>(
        Reflection.getOrCreateKotlinClass(NearbyContainer::class.java),
        qualifier,
        parameters,
    )
}
