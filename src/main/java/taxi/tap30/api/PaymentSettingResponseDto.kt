/*
 * Wraps the payment setting sent under the key paymentSetting.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PaymentSettingResponseDto(
    @SerializedName("paymentSetting") val paymentSettingDto: PaymentSettingDto
)
