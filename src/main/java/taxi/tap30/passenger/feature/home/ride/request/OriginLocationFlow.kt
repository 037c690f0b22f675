/*
 * A cold flow of origin points: each collect subscribes to the upstream suggestion lists through a
 * new OriginLocationEmitter, which sends one LatLng, possibly null, per list.
 */
package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng
import taxi.tap30.SuggestedLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OriginLocationFlow(private val upstream: Flow<List<SuggestedLocation>>, private val screen: RideRequestScreen) : Flow<LatLng?> {
    override suspend fun collect(collector: FlowCollector<LatLng?>) {
        this.upstream.collect(OriginLocationEmitter(collector, this.screen))
    }
}
