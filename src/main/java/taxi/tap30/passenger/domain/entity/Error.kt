package taxi.tap30.passenger.domain.entity

/**
 * An error to show: the server's code ("-1" when it came from no error body), its message and the
 * throwable it was read from.
 */
data class Error(
    val code: String,
    val message: String,
    val throwable: Throwable
)
