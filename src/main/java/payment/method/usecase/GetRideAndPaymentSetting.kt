package payment.method.usecase

import app.payment.RideAndPaymentSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import payment.PaymentManager
import ridestate.GetRideUseCase
import ridestate.getRideId
import tip.TipDataStore

class GetRideAndPaymentSetting(
    private val rideUseCase: GetRideUseCase,
    private val creditDataStore: PaymentManager,
    private val tipDataStore: TipDataStore,
) {
    fun execute(): Flow<RideAndPaymentSetting> {
        // Nothing is emitted until a non-null ride, a non-null setting and tip info have all
        // arrived.
        return combine(
            rideUseCase.getRide()
                .filterNotNull(),
            creditDataStore.paymentSettingFlow
                .filterNotNull(),
            tipDataStore.observeTippingInfo(
                rideId = getRideId(rideUseCase)!!
            ),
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
