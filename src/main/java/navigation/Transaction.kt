/*
 * Gson model of one transaction: JSON title, createdAt as TimeEpoch, and integer point value.
 */
package navigation

import com.google.gson.annotations.SerializedName

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class Transaction(
    @SerializedName("title") val title: String,
    @SerializedName("createdAt") val createdAt: TimeEpoch,
    @SerializedName("point") val point: Int
)
