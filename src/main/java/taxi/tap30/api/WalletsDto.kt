/*
 * Both wallets in one body: the user credit and the BNPLContractDto contract.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class WalletsDto(
    @SerializedName("userCredit") val userCredit: UserCreditDto,
    @SerializedName("bnplContract") val bnplContract: BNPLContractDto
)
