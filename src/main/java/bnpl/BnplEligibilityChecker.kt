/*
 * Treats the user as having BNPL when the current setting has a contract.
 */
package bnpl

import payment.PaymentManager

class BnplEligibilityChecker(private val creditDataStore: PaymentManager) {
    operator fun invoke(): Boolean {
        return creditDataStore.paymentSettingFlow.value?.bnplInfo?.contract != null
    }
}
