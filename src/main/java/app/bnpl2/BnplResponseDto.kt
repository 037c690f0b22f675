/*
 * Gson model whose userSetting JSON key carries the BNPL contract.
 */
package app.bnpl2

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.BNPLContractDto

data class BnplResponseDto(
    @SerializedName(value = "userSetting") val bnplContractDto: BNPLContractDto
)
