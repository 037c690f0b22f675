package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import app.home.overlay.HomeMapOverlayState
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * @see [HomeMapOverlayState]
 */
private class HomeMapOverlayStateProvider(
    private val `callbacks`: ComponentCallbacks,
    private val `qualifier`: Qualifier?,
    private val `parameters`: ParametersDefinition?,
) : ()->HomeMapOverlayState{
    /**
     * Resolves HomeMapOverlayState from the default Koin scope on every invocation, forwarding the
     * nullable qualifier and parameters untouched.
     */
    override fun invoke(): HomeMapOverlayState =
        `callbacks`.getDefaultScope(
        ).`get`(
            HomeMapOverlayState::class,
            `qualifier`,
            `parameters`,
        )
}
