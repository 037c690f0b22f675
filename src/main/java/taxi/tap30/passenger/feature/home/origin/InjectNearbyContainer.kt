/*
 * Defers a Koin lookup of NearbyContainer: each invoke takes the default scope of the held
 * ComponentCallbacks and requests that type, forwarding the qualifier and parameter definition,
 * either of which may be null, without caching the result.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import nearby.container.NearbyContainer
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getDefaultScope

/**
 * Resolves [NearbyContainer] from the default scope.
 */
class InjectNearbyContainer(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: org.koin.core.parameter.ParametersDefinition?,
) : kotlin.jvm.internal.Lambda<NearbyContainer>(
    arity = 0,
), kotlin.jvm.functions.Function0<NearbyContainer> {
    override fun invoke(): NearbyContainer {
        return callbacks.getDefaultScope().get(
            NearbyContainer::class,
            qualifier,
            parameters,
        )
    }
}
