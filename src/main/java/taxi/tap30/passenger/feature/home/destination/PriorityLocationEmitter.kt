/*
 * Turns each list of suggested locations into at most one map point. The screen's
 * priorityLocationFor picks an entry, and its location is converted to a LatLng. If no entry is
 * picked, or the entry has no location, null is emitted, so downstream gets exactly one value per
 * list.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng

internal class PriorityLocationEmitter(
    private val collector: FlowCollector<LatLng?>,
    private val screen: SelectNewDestinationScreen,
) : FlowCollector<List<SuggestedLocation>> {
    override suspend fun emit(value: List<SuggestedLocation>): Unit =
        collector.emit((screen.priorityLocationFor(value)?.location?.toLatLng()))
}
