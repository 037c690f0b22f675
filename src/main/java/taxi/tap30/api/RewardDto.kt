/*
 * One reward: id, texts, expiry, use count out of total, an optional status string and whether it
 * can be deactivated.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RewardDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("expiredAt") val expiredAt: Long,
    @SerializedName("used") val used: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("status") val status: String?,
    @SerializedName("deactivable") val deactivable: Boolean
)
