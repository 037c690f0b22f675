/*
 * Nests the driver's picture one level down; the picture string may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DriverProfilePictureResponseDto(
    @SerializedName("profilePicture") val profilePicture: ProfilePicture
) {
    data class ProfilePicture(
        @SerializedName("picture") val picture: String?
    )
}
