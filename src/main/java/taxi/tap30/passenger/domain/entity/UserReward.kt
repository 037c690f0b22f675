package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * A reward (voucher) the user holds: used [used] of [total] times, valid until [expiredAt].
 */
data class UserReward(
    val id: String,
    val title: String,
    val description: String,
    val expiredAt: TimeEpoch,
    val used: Int,
    val total: Int,
    val status: Status,
    val deactivable: Boolean
) : Serializable {
    /**
     * [key] is the status as the server names it.
     */
    enum class Status(val key: String) {
        Active("ACTIVE"),
        Deactivated("DEACTIVATED"),
        UNAVAILABLE("UNAVAILABLE")
    }
}

fun UserReward.isActive(): Boolean = status == UserReward.Status.Active
