/*
 * Gson request body sending the withdraw amount as a Long under the key amount.
 */
package app.withdraw

import com.google.gson.annotations.SerializedName

data class WithdrawRequestDto(
    @SerializedName("amount")
    val amount: Long
)
