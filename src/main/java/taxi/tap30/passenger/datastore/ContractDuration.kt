/*
 * One contract-duration choice with id and title; isPreferred is nullable, so the server may omit
 * it.
 */
package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName

data class ContractDuration(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("isPreferred") val isPreferred: Boolean?
)
