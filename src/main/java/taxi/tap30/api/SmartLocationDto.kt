package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.UpdateSmartLocation

data class SmartLocationDto(
    @SerializedName("id") val id: Int,
    @SerializedName("place") val place: PlaceDto,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: SmartLocationTypeDto,
    @SerializedName("iconId") val iconId: Int,
)

enum class SmartLocationTypeDto {
    @SerializedName("FAVORITE") FAVORITE,
    @SerializedName("SUGGESTION") SUGGESTION,
    @SerializedName("DESTINATION") DESTINATION,
}

data class SmartLocationResponseDto(
    @SerializedName("smartLocations") val smartLocations: List<SmartLocationDto>,
)

/** The body of an add: the new location without an id. */
data class AddSmartLocationRequestDto(
    @SerializedName("smartLocation") val smartLocation: AddSmartLocationDto,
)

data class AddSmartLocationDto(
    @SerializedName("place") val place: PlaceDto,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: SmartLocationTypeDto,
    @SerializedName("iconId") val iconId: Int,
)

/** Add and update both answer with the location's id. */
data class AddSmartLocationResponseDto(
    @SerializedName("id") val id: Int,
)

/** The body of an update: the favourite's new place and title. */
data class UpdateSmartLocationRequestDto(
    @SerializedName("smartLocation") val smartLocation: UpdateSmartLocation,
)
