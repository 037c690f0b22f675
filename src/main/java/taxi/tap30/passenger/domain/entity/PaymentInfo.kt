package taxi.tap30.passenger.domain.entity

/** A payment to start at the gateway: the amount and where it was started (the app, unless said otherwise). */
data class PaymentInfo(
    val amount: Int,
    val source: PaymentSource = PaymentSource.APP
)
