/*
 * One choice for the per-transaction amount limit, held as a Long; isPreferred is nullable.
 */
package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName

data class MaxTransactionAmount(
    @SerializedName("value") val value: Long,
    @SerializedName("isPreferred") val isPreferred: Boolean?
)
