/*
 * Builds HomeMapOverlayStateImpl only from caller-supplied definition parameters, not from scope
 * lookups.
 */
package app.resources7

import app.home.overlay.HomeMapOverlayState
import app.home.overlay.impl.HomeMapOverlayStateImpl
import androidx.lifecycle.LiveData
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.core.ui.view.MapPinView.PinTitleState
import org.koin.core.scope.Scope
import taxi.tap30.passenger.feature.home.map.HomeMapState

/**
 * Suppresses the warning on the list cast, whose element type is erased at runtime and so goes
 * unchecked.
 */
@Suppress("UNCHECKED_CAST")
object HomeMapOverlayStateDefinition : Function2<Scope, ParametersHolder, HomeMapOverlayState> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeMapOverlayState {
        // Both values are passed in as definition parameters by the caller
        return HomeMapOverlayStateImpl(
            homeMapState = parameters.elementAt(
                0,
                HomeMapState::class
            ),
            pinTitles = parameters.elementAt(
                    1,
                    List::class
            ) as List<LiveData<PinTitleState>>
        )
    }
}
