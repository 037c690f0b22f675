/*
 * Holds the integer id read from the "smartLocationId" JSON key.
 */
package app.resources6

import com.google.gson.annotations.SerializedName

data class AddPeykSmartLocationResponseDto(
    @SerializedName("smartLocationId") val smartLocationId: Int
)
