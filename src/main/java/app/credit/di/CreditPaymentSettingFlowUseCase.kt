/*
 * Exposes the payment manager's payment-setting StateFlow as a PaymentSettingSource and passes it
 * through unchanged.
 */
package app.credit.di

import payment.PaymentManager
import payment2.PaymentSettingSource
import taxi.tap30.passenger.domain.entity.PaymentSetting
import kotlinx.coroutines.flow.StateFlow

class CreditPaymentSettingFlowUseCase(private val creditDataStore: PaymentManager) : PaymentSettingSource {
    override fun execute(): StateFlow<PaymentSetting?> = creditDataStore.paymentSettingFlow
}
