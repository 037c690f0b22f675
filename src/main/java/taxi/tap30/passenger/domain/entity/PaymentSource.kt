package taxi.tap30.passenger.domain.entity

/** Where a payment was started. */
enum class PaymentSource {
    APP,
    BACK_OFFICE,
    CORPORATE
}
