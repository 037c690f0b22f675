/*
 * Builds a stream of RideAndPaymentSetting from three inputs: the current ride, the stored payment
 * setting and tipping info for the ride. Null rides and null settings are dropped. The tip stream
 * restarts only when the ride id changes, not on every ride update. Nothing is emitted until all
 * three sources have produced a value. After that, each new value from any source yields a new
 * combined object, unless it equals the previous one.
 */
package payment.method.usecase

import app.payment.RideAndPaymentSetting
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import payment.PaymentManager
import ridestate.GetRideUseCase
import ridestate.getRideId
import tip.TipDataStore

class GetRideAndPaymentSetting(
    private val rideUseCase: GetRideUseCase,
    private val creditDataStore: PaymentManager,
    private val tipDataStore: TipDataStore,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun execute(): Flow<RideAndPaymentSetting> {
        // combine waits for a first value from each flow, then re-emits with the latest of all
        // three whenever any one emits. getRide() is collected twice here, once for the ride
        // fields and once for the tip.
        return combine(
            rideUseCase.getRide()
                .filterNotNull(),
            creditDataStore.paymentSettingFlow
                .filterNotNull(),
            rideUseCase.getRide()
                .filterNotNull()
                .mapNotNull { getRideId(rideUseCase) }
                .distinctUntilChanged()
                .flatMapLatest { rideId ->
                    tipDataStore.observeTippingInfo(
                        rideId = rideId
                    )
                },
        ) { ride, paymentSetting, tippingInfo ->

            RideAndPaymentSetting(
                passengerShare = ride.passengerShare,
                ridePaymentMethod = ride.paymentMethod,
                rideWalletType = ride.walletType,
                paymentSetting = paymentSetting,
                passengerPrice = ride.passengerPrice,
                tip = tippingInfo.tip,
            )
        }.distinctUntilChanged()
    }
}
