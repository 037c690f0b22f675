package app.resources6

import phone.PhoneNumber
import com.google.gson.annotations.SerializedName
import taxi.tap30.api.PlaceDto

/**
 * Mapped to [taxi.tap30.PeykSmartLocation] by [mapToPeykFav].
 */
data class PeykSmartLocationDto(
        @SerializedName("id") val id: Int,
        @SerializedName("userId") val userId: Int,
        @SerializedName("title") val title: String,
        @SerializedName("fullName") val fullName: String,
        @SerializedName("iconId") val iconId: Int,
        @SerializedName("houseNumber") val houseNumber: String? = null,
        @SerializedName("houseUnit") val houseUnit: String? = null,
        @SerializedName("phoneNumber") val phoneNumber: PhoneNumber,
        @SerializedName("place") val place: PlaceDto)
