package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import taxi.tap30.passenger.feature.home.torvevik.TorveVikContainer

/**
 * Resolves [TorveVikContainer] from the default scope.
 */
class InjectTorveVikContainer(
    val callbacks: ComponentCallbacks,
    val qualifier: gp.a_2?,
    val parameters: kotlin.jvm.functions.Function0<kotlin.Unit>?,
) : kotlin.jvm.internal.Lambda<TorveVikContainer>(
    arity = 0,
), kotlin.jvm.functions.Function0<TorveVikContainer> {
    override fun invoke(): TorveVikContainer {
        // Every call runs a new lookup for TorveVikContainer. Qualifier and parameters
        // are forwarded unchanged, and either may be null.
        return no.a_2.getDefaultScope(callbacks).get(
            TorveVikContainer::class,
            qualifier,
            parameters,
        )
    }
}
