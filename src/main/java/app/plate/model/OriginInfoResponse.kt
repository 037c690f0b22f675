/*
 * Wraps one Place2 describing an origin, as a plain data holder.
 */
package app.plate.model

data class OriginInfoResponse(
    val place: Place2
)
