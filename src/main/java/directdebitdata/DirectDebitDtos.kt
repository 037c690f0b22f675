/*
 * Request and response bodies for the direct-debit calls, serialized with Gson.
 */
package directdebitdata

import com.google.gson.annotations.SerializedName
import taxi.tapsi.passenger.feature.directdebit.ContractDto

data class RegisterDirectDebitRequestDto(
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("ssn") val ssn: String,
)

data class ConfirmDirectDebitRequestDto(
    @SerializedName("code") val code: String,
    @SerializedName("secondCode") val secondCode: String,
)

/**
 * A null contract means the passenger has none.
 */
data class ContractResponseDto(
    @SerializedName("contract") val contract: ContractDto?,
)

data class ContractStatusRequestDto(
    @SerializedName("enable") val enable: Boolean,
)

/**
 * A whole-number amount.
 */
data class DirectDebitPayRequestDto(
    @SerializedName("amount") val amount: Int,
)
