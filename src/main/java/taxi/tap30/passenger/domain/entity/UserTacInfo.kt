package taxi.tap30.passenger.domain.entity

/**
 * The confirmed user and the terms and conditions to accept, if any.
 */
data class UserTacInfo(
    val user: User,
    val tacInfo: TacInfo?
)

data class TacInfo(
    val version: Int,
    val text: String,
    val url: String
)
