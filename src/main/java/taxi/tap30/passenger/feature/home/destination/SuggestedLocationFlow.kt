/*
 * A cold Flow adapter whose collection begins only when collect is called. Each collect subscribes
 * to the upstream flow and routes every list through a SuggestedLocationEmitter, yielding one
 * nullable LatLng per upstream list.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation

internal class SuggestedLocationFlow(private val upstream: Flow<List<SuggestedLocation>>, private val screen: SelectNewDestinationScreen) : Flow<LatLng?> {
    override suspend fun collect(flowCollector: FlowCollector<LatLng?>) {
        upstream.collect(SuggestedLocationEmitter(flowCollector, screen))
    }
}
