/*
 * Groups wallet data and charging methods; the property chargingMethodsDto reads the JSON key
 * "chargingMethods".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PaymentSettingDto(
    @SerializedName("wallets")
    val wallets: WalletsDto,
    @SerializedName("chargingMethods")
    val chargingMethodsDto: ChargingMethodsDto
)
