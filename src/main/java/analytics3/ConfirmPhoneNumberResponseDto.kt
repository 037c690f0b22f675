/*
 * Gson-mapped confirmation reply with the user, a refresh token and tacInfo, which may be null.
 */
package analytics3

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.UserDto

data class ConfirmPhoneNumberResponseDto(
    @SerializedName("user") val user: UserDto,
    @SerializedName("tacInfo") val tacInfo: TacInfoDto?,
    @SerializedName("refreshToken") val refreshToken: String
)
