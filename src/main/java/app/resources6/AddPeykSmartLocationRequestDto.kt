/*
 * Nests one AddPeykSmartLocationDto under the JSON key "smartLocation".
 */
package app.resources6

import com.google.gson.annotations.SerializedName

data class AddPeykSmartLocationRequestDto(
        @SerializedName("smartLocation") val smartLocation: AddPeykSmartLocationDto
)
