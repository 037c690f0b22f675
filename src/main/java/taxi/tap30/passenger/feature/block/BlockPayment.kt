package taxi.tap30.passenger.feature.block

/**
 * The bank page that takes the payment of the block debt.
 */
data class BlockPayment(val redirectLink: String)
