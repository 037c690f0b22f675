/*
 * Gson model mapping the JSON "transactions" array to a list of Transaction entries.
 */
package navigation

import com.google.gson.annotations.SerializedName

data class TransactionsResponse(
    @SerializedName("transactions") val transactions: List<Transaction>
)
