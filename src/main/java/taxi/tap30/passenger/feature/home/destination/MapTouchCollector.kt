package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first
import m0.y0_2

class MapTouchCollector(
    private val screen: SelectNewDestinationScreen,
    private val flag: y0_2<Boolean>,
) {
    /**
     * Suspends until the first true touch event, then sets the flag once; later touches are not
     * observed.
     */
    suspend operator fun invoke() {
        screen.mapState.mapTouchEvents.asFlow().first {
            it
        }
        DestinationSearchCallbacks.setFlag(flag, true)
    }
}
