package taxi.tap30.passenger.domain.entity

/**
 * How the last bank payment came back: paid, or rejected with the message to show.
 */
sealed class PaymentStatus {
    object Successful : PaymentStatus()

    data class Rejected(val title: String) : PaymentStatus()
}
