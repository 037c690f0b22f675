/*
 * Suspends until the screen's map reports a touch, then sets the given flag to true once.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first
import androidx.compose.runtime.MutableState

class MapTouchCollector(
    private val screen: SelectNewDestinationScreen,
    private val flag: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // first suspends until an event equals true, skipping false ones, and then stops
        // collecting.
        screen.mapState.mapTouchEvents.asFlow().first {
            it
        }
        DestinationSearchCallbacks.setFlag(flag, true)
    }
}
