package invest.withdraw.domain.model

/**
 * The server refused the card; [message] is its text for the passenger.
 */
class WithdrawError(message: String?, cause: Throwable) : Exception(message, cause)
