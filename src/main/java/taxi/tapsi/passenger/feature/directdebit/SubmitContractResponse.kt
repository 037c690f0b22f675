package taxi.tapsi.passenger.feature.directdebit

/**
 * A submitted contract either needs the bank's page ([Redirect]) or is [Completed]. [Success]
 * marks a contract opened at the bank and not yet seen loaded; [Idle] follows once it is.
 */
sealed class SubmitContractResponse {
    object Idle : SubmitContractResponse()
    object Success : SubmitContractResponse()
    object Completed : SubmitContractResponse()
    data class Redirect(val redirectUrl: String) : SubmitContractResponse()
}
