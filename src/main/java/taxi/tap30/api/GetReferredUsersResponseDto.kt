/*
 * Response listing the referred users under the key referredUsers.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetReferredUsersResponseDto(
    @SerializedName("referredUsers") val referredUsers: List<ReferredUserDto>
)
