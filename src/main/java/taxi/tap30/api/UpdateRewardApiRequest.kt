/*
 * Request body that carries a reward's new status as a string.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UpdateRewardApiRequest(
    @SerializedName("status") val status: String
)
