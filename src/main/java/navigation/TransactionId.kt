/*
 * Serializable Gson wrapper mapping the JSON "transactionId" string to the property id.
 */
package navigation

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TransactionId(
    @SerializedName("transactionId") val id: String
) : Serializable
