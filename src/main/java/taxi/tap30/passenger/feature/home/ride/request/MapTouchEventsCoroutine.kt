package taxi.tap30.passenger.feature.home.ride.request

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first

class MapTouchEventsCoroutine(private val screen: RideRequestScreen) {
    suspend operator fun invoke() {
        // Suspends until the map reports its first touch
        screen.mapState.mapTouchEvents.asFlow().first { it }
        // Runs once: later touches are ignored, and without a touch this never returns.
        screen.setMapTouched(true)
    }
}
