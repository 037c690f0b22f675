package tara.model

/** The Tara wallet error codes the payment screens tell apart ([TaraError.code] is compared with [param]). */
enum class TaraErrorType(val param: String) {
    ErrorInCommunicationWithTara("ERROR_IN_COMMUNICATE_WITH_TARA"),
    BralaVexOtpIsIncorrect("TARA_IPG_OTP_IS_INCORRECT"),
    TarAccountBalanceIsInsufficient("TARA_ACCOUNT_BALANCE_IS_INSUFFICIENT"),
    BralaVexPurchaseRequestFailed("TARA_IPG_PURCHASE_REQUEST_FAILED"),
    BralaVexPurchaseRequestIsUnknown("TARA_IPG_PURCHASE_REQUEST_IS_UNKNOWN"),
    TaraPaymentStatusIsInvalid("TARA_PAYMENT_STATUS_IS_INVALID"),
}
