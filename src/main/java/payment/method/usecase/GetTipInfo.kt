/*
 * Streams tipping info for the current ride. It drops null rides and switches to the matching tip
 * flow whenever a new ride value arrives.
 */
package payment.method.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import ridestate.GetRideUseCase
import taxi.tap30.passenger.domain.entity.TippingInfo
import tip.TipDataStore

class GetTipInfo(
    private val tipDataStore: TipDataStore,
    private val getRideUseCase: GetRideUseCase,
) {
    /**
     * transformLatest cancels the running emitAll on every new non-null ride, even one with the
     * same id.
     */
    fun execute(): Flow<TippingInfo> = getRideUseCase.getRide().filterNotNull()
        .transformLatest { ride ->
            emitAll(tipDataStore.observeTippingInfo(ride.id))
        }
}
