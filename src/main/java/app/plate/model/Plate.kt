/*
 * Describes a vehicle plate as a type string plus its parsed parts.
 */
package app.plate.model

data class Plate(
    val type: String,
    val payload: PlatePayload,
)
