/*
 * Combines the latest non-null ride with the latest payment setting into the in-ride payment row
 * config, and emits only when that config changes. The ride's purchase method is checked first,
 * and TapsiWallet or BNPL gives a success row. Otherwise a cash ride gets an insufficient row with
 * a pay action when neither BNPL nor the wallet covers the passenger share, and a neutral cash row
 * when either one does. Any other case yields a disabled row. Every row shows the passenger share
 * as its price and is never marked uncertain.
 */
package ride.usecase

import app.compose.UiText
import app.di.StringResources
import app.driver.isBNPLSufficient
import app.driver.isTapsiWalletSufficient
import app.payment.mapToPurchaseMethod
import app.payment5.GalrotixPaymentRowConfig
import app.payment5.GalrotixPaymentRowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import payment.PaymentManager
import ridestate.GetRideUseCase
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PurchaseMethod

class GetInRideRedesignedPaymentStateUseCase(private val creditDataStore: PaymentManager, private val getRideUseCase: GetRideUseCase) {
    fun execute(): Flow<GalrotixPaymentRowConfig> {
        // combine emits only after both flows have produced a value, then again whenever either
        // one emits.
        return getRideUseCase.getRide().filterNotNull()
            .combine(creditDataStore.getPaymentSettingFlow()) { ride, paymentSetting ->
                val isBnplSufficient = paymentSetting?.isBNPLSufficient(ride.passengerShare) ?: false
                val isTapsiWalletSufficient = paymentSetting?.isTapsiWalletSufficient(ride.passengerShare) ?: false
                val purchaseMethodOfRide = ride.mapToPurchaseMethod()
                when {
                    purchaseMethodOfRide == PurchaseMethod.TapsiWallet ->
                        GalrotixPaymentRowConfig(
                            state = GalrotixPaymentRowState.SuccessRowState,
                            price = UiText.Text(ride.passengerShare.toString()),
                            caption = UiText.Resource(StringResources.sufficient_payment_wallet),
                            uncertain = false,
                        )

                    purchaseMethodOfRide == PurchaseMethod.BNPL ->
                        GalrotixPaymentRowConfig(
                            state = GalrotixPaymentRowState.SuccessRowState,
                            price = UiText.Text(ride.passengerShare.toString()),
                            caption = UiText.Resource(StringResources.sufficient_payment_bnpl),
                            uncertain = false,
                        )

                    // Example: a cash ride with BNPL and wallet both insufficient gives the
                    // insufficient row; if the wallet alone suffices, this check fails and the
                    // next branch gives the neutral cash row.
                    !isBnplSufficient && !isTapsiWalletSufficient && ride.paymentMethod == PaymentMethod.Cash ->
                        GalrotixPaymentRowConfig(
                            state = GalrotixPaymentRowState.Insufficient(UiText.Resource(StringResources.pay)),
                            price = UiText.Text(ride.passengerShare.toString()),
                            caption = UiText.Resource(StringResources.price_status_insufficient),
                            uncertain = false,
                        )

                    ride.paymentMethod == PaymentMethod.Cash ->
                        GalrotixPaymentRowConfig(
                            state = GalrotixPaymentRowState.NeutralRowState,
                            price = UiText.Text(ride.passengerShare.toString()),
                            caption = UiText.Resource(StringResources.sufficient_payment_cash),
                            uncertain = false,
                        )

                    else -> GalrotixPaymentRowConfig(
                        state = GalrotixPaymentRowState.DisabledRowState,
                        price = UiText.Text(ride.passengerShare.toString()),
                        caption = UiText.Text("لودینگ"),
                        uncertain = false,
                    )
                }
            }
            .distinctUntilChanged()
    }
}
