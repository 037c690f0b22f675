/*
 * Keeps tipping info for a single ride in memory and exposes it as a flow filtered by ride. Only
 * the pair from the latest updateRideTippingInfo call is kept, so writing ride B hides ride A's
 * info from its observers.
 */
package app.ride.tip

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TippingInfo
import tip.TipDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * In memory implementation of [TipDataStore]
 */
class InMemoryTipDataStore : TipDataStore {

    /**
     * Stays null until the first updateRideTippingInfo call. As a StateFlow, it hands a new
     * collector the current pair at once.
     */
    private val tippingInfoState =
        MutableStateFlow<Pair<RideId, TippingInfo>?>(null)

    /**
     * Pairs for other rides and the initial null are skipped. distinctUntilChanged drops an
     * emission whose info equals the last one.
     */
    override fun observeTippingInfo(rideId: RideId): Flow<TippingInfo> {
        return tippingInfoState
            .filter { it != null && it.first.equals(rideId) }
            .map { it!!.second }
            .distinctUntilChanged()
    }

    /**
     * The tip changes only when info for this rideId is already stored. Otherwise the call does
     * nothing.
     */
    override fun updateRideTip(rideId: RideId, tip: Tip) {
        val value = tippingInfoState.value
        if (value != null && value.first.equals(rideId)) {
            tippingInfoState.value =
                rideId to value.second.copy(tip = tip)
        }
    }

    override fun updateRideTippingInfo(rideId: RideId, tippingInfo: TippingInfo) {
        tippingInfoState.value = rideId to tippingInfo
    }
}
