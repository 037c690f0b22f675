/*
 * A bank as Gson reads it, by id and title.
 */
package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String
)
