package taxi.tap30.passenger.domain.entity

/**
 * The signed-in passenger. [registered] is false until sign-up is complete.
 */
data class User(
    val id: Int,
    val referralCode: String?,
    val profile: Profile?,
    val registered: Boolean
)
