/*
 * Pairs the direct-debit and taraIPG contracts; either one is nullable and may be absent from the
 * response.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ChargingMethodsDto(
    @SerializedName("directDebit")
    val directDebit: DirectDebitContractDto?,
    @SerializedName("taraIPG")
    val taraIpg: TaraIpgContractDto?
)
