/*
 * Holds settlement display fields, all nullable except the ssnAuthorized flag.
 */
package app.credit

import invest.withdraw.domain.model.UserSettlement.PaymentType

data class UserSettlementUIState(
    val cardNumber: String?,
    val paymentType: PaymentType?,
    val fullName: String?,
    val ssnAuthorized: Boolean
)
