/*
 * Request body that sends a nullable rewardId under the key of the same name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ConfirmRewardIdRequest(
    @SerializedName("rewardId")
    val rewardId: String?
)
