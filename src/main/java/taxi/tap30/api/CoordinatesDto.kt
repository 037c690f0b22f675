/*
 * Converts points between the API shape, the domain Coordinates and LatLng by copying latitude and
 * longitude as they are, with no rounding or range checks.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * A point as the API sends and receives it, in degrees.
 */
data class CoordinatesDto(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)

fun CoordinatesDto.toCoordinates(): Coordinates = Coordinates(latitude, longitude)

fun Coordinates.toCoordinatesDto(): CoordinatesDto = CoordinatesDto(latitude, longitude)

fun LatLng.toCoordinatesDto(): CoordinatesDto = CoordinatesDto(latitude, longitude)
