/*
 * Gson request body for confirming a phone number: the confirmation code, credential, device info
 * and package name, each under its stated JSON key.
 */
package analytics3

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.ConfirmationDto
import taxi.tap30.api.CredentialDto
import taxi.tap30.api.DeviceInfoDto

data class ConfirmPhoneNumberRequestDto(
    @SerializedName("confirmation") val confirmation: ConfirmationDto,
    @SerializedName("credential") val credential: CredentialDto,
    @SerializedName("deviceInfo") val deviceInfo: DeviceInfoDto,
    @SerializedName("packageName") val packageName: String
)
