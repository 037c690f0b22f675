/*
 * Serializable latitude and longitude pair for a map position, written with a fixed serial name.
 */
package app.plate.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.core.domain.Coordinate")
data class Coordinate(
    val latitude: Double,

    @SerialName("longtitude")
    val longitude: Double,
)
