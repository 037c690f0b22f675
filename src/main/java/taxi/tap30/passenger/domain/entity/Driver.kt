package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The driver of a ride, as the ride carries it once a driver is assigned. [location] is the car's
 * last known position, when the server has one.
 */
data class Driver(
    @SerializedName("profile")
    val profile: Profile,
    @SerializedName("vehicle")
    val vehicle: Vehicle,
    @SerializedName("location")
    val location: CarLocationDto?
) : Serializable {

    data class Profile(
        @SerializedName("firstName")
        val firstName: String,
        @SerializedName("lastName")
        val lastName: String,
        @SerializedName("phoneNumber")
        val phoneNumber: String?,
        @SerializedName("pictureUrl")
        val pictureUrl: String,
        @SerializedName("hearingImpaired")
        val hearingImpaired: Boolean?
    ) : Serializable

    data class Vehicle(
        @SerializedName("plateNumber")
        val plateNumber: DriverPlateNumber,
        @SerializedName("model")
        val model: String?,
        @SerializedName("color")
        val color: String?
    ) : Serializable
}
