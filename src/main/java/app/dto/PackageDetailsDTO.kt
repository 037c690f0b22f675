/*
 * Serializable package details holding just one required description string.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.PackageDetailsDTO")
data class PackageDetailsDTO(
    val description: String
)
