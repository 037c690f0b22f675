package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import taxi.tap30.passenger.feature.home.torvevik.TorveVikContainer
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getDefaultScope

/**
 * Resolves [TorveVikContainer] from the default scope.
 */
class InjectTorveVikContainer(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: org.koin.core.parameter.ParametersDefinition?,
) : kotlin.jvm.internal.Lambda<TorveVikContainer>(
    arity = 0,
), kotlin.jvm.functions.Function0<TorveVikContainer> {
    override fun invoke(): TorveVikContainer {
        // Every call runs a new lookup for TorveVikContainer. Qualifier and parameters
        // are forwarded unchanged, and either may be null.
        return callbacks.getDefaultScope().get(
            TorveVikContainer::class,
            qualifier,
            parameters,
        )
    }
}
