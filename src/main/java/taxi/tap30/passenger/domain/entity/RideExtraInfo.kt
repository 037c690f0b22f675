package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * The checkpoints of a shared (line) ride and the step the driver heads for next.
 */
data class RideExtraInfo(
    val nextCheckpointStep: Int?,
    val checkpoints: List<CheckPoint>
) : Serializable
