package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import app.home.overlay.HomeMapOverlayState
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getDefaultScope

/**
 * Resolves [HomeMapOverlayState] from the default scope.
 */
class InjectOriginScreenDependency(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: org.koin.core.parameter.ParametersDefinition?,
) : kotlin.jvm.internal.Lambda<HomeMapOverlayState>(
    arity = 0,
), kotlin.jvm.functions.Function0<HomeMapOverlayState> {
    override fun invoke(): HomeMapOverlayState {
        // Every call runs a new lookup for HomeMapOverlayState. Qualifier and parameters are
        // forwarded unchanged and may be null.
        return callbacks.getDefaultScope().get(
            HomeMapOverlayState::class,
            qualifier,
            parameters,
        )
    }
}
