package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import app.home.overlay.HomeMapOverlayState as OriginScreenDependency
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getDefaultScope

/**
 * Resolves [OriginScreenDependency] from the default scope.
 */
class InjectOriginScreenDependency(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: org.koin.core.parameter.ParametersDefinition?,
) : kotlin.jvm.internal.Lambda<OriginScreenDependency>(
    arity = 0,
), kotlin.jvm.functions.Function0<OriginScreenDependency> {
    override fun invoke(): OriginScreenDependency {
        // Every call runs a new lookup for OriginScreenDependency. Qualifier and parameters are
        // forwarded unchanged and may be null.
        return callbacks.getDefaultScope().get(
            OriginScreenDependency::class,
            qualifier,
            parameters,
        )
    }
}
