/*
 * Holds the payment setting and payment status in memory as state flows that start at null. The
 * setters replace the current value, and userLoggedOut clears both so collectors see null again.
 */
package data.store

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import payment.PaymentManager
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.PaymentStatus

class PaymentStore : PaymentManager {

	private val paymentSettingFlow = MutableStateFlow<PaymentSetting?>(null)
	private var paymentStatusFlow = MutableStateFlow<PaymentStatus?>(null)

	// PaymentManager

	override fun hasCredit(): Boolean {
		// True whenever a payment setting has been stored and not cleared by userLoggedOut.
		return paymentSettingFlow.value != null
	}

	override fun getPaymentSettingFlow(): StateFlow<PaymentSetting?> {
		return paymentSettingFlow.asStateFlow()
	}

	override fun paymentStatus(): StateFlow<PaymentStatus?> {
		return paymentStatusFlow
	}

	override fun setPaymentInfo(paymentSetting: PaymentSetting) {
		paymentSettingFlow.value = paymentSetting
	}

	override fun setPaymentStatus(status: PaymentStatus?) {
		paymentStatusFlow.value = status
	}

	override fun userLoggedOut() {
		paymentSettingFlow.value = null
		paymentStatusFlow.value = null
	}
}
