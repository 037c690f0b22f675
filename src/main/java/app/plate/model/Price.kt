/*
 * Pairs a total price with the passenger's share, both as Long amounts.
 */
package app.plate.model

data class Price(
    val passengerShare: Long,
    val price: Long,
)
