package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.ActiveTip

/**
 * One poll of a ride: the ride, its shared-ride checkpoints and the active safety and tip.
 */
data class RideStatusResponseV23Dto(
    @SerializedName("ride") val ride: RideDto,
    @SerializedName("rideExtraInfo") val rideExtraInfo: RideExtraInfoDto,
    @SerializedName("activeSafety") val activeSafety: ActiveSafety?,
    @SerializedName("activeTip") val activeTip: ActiveTip?
)

/**
 * The older status answer, the ride alone.
 */
data class RideStatusResponseDto(
    @SerializedName("ride") val ride: RideDto
)

data class RideExtraInfoDto(
    @SerializedName("nextCheckpointStep") val nextCheckpointStep: Int?,
    @SerializedName("checkpoints") val checkpoints: List<CheckPointDto>?
)

data class CheckPointDto(
    @SerializedName("rideId") val rideId: String,
    @SerializedName("step") val step: Int,
    @SerializedName("goal") val goal: CheckPointGoalDto,
    @SerializedName("location") val location: CoordinatesDto?
)

enum class CheckPointGoalDto {
    PICKUP,
    DROP
}
