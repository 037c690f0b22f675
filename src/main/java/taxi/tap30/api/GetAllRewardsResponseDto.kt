/*
 * Response holding the list of rewards under the key allRewards.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetAllRewardsResponseDto(
    @SerializedName("allRewards") val allRewards: List<RewardDto>
)
