/*
 * Pairs two Long amounts, passengerShare and price, as a serializable value object.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class PriceDTO(val passengerShare: Long, val price: Long)
