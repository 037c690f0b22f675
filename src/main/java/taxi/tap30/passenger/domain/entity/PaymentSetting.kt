package taxi.tap30.passenger.domain.entity

/**
 * Current Payment settings for the user
 */
data class PaymentSetting(
    val tapsiCreditInfo: CreditInfo,
    val bnplInfo: BNPLUserSetting,
    val directDebitInfo: DirectDebit?,
    val bralaVexInfo: BralaVexInfo?,
    val invest: Invest
) {
    val bnplIsActive = bnplInfo.contract != null

    val directDebitIsActive = directDebitInfo != null

    /**
     * A missing bralaVexInfo counts as inactive, the same as an unregistered wallet.
     */
    val bralaVexIsActive = bralaVexInfo?.isRegistered ?: false
}
