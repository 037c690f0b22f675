/*
 * Serializable sender wrapper that nests an address under location.
 */
package order.data

import app.dto.AddressDto
import kotlinx.serialization.Serializable

@Serializable
data class SenderAddressDto(
    val location: AddressDto
)
