/*
 * Gson-mapped body for adding a Peyk smart location: iconId, houseNumber and houseUnit default to
 * null so callers may leave them out, while title, fullName, phoneNumber and place must be given.
 */
package app.resources6

import phone.PhoneNumber
import com.google.gson.annotations.SerializedName
import taxi.tap30.api.PlaceDto

data class AddPeykSmartLocationDto(
        @SerializedName("title") val title: String,
        @SerializedName("fullName") val fullName: String,
        @SerializedName("iconId") val iconId: Int? = null,
        @SerializedName("houseNumber") val houseNumber: String? = null,
        @SerializedName("houseUnit") val houseUnit: String? = null,
        @SerializedName("phoneNumber") val phoneNumber: PhoneNumber,
        @SerializedName("place") val place: PlaceDto)
