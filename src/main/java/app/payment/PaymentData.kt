/*
 * Groups the ride's chosen purchase method with one PurchaseMethodInfo per payment option.
 */
package app.payment

import taxi.tap30.passenger.domain.entity.PurchaseMethod

data class PaymentData(
    val ridePurchaseMethod: PurchaseMethod,
    val bnplItem: PurchaseMethodInfo,
    val tapsiWallet: PurchaseMethodInfo,
    val ipgMethod: PurchaseMethodInfo,
    val directDebit: PurchaseMethodInfo,
    val cashItem: PurchaseMethodInfo,
    val taraIpg: PurchaseMethodInfo,
)
