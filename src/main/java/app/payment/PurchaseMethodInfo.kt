/*
 * Pairs a purchase method with its current wallet balance status.
 */
package app.payment

import taxi.tap30.passenger.domain.entity.PurchaseMethod

data class PurchaseMethodInfo(val method: PurchaseMethod, val status: WalletBalanceStatus)
