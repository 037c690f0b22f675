package taxi.tap30.passenger.domain.entity

/**
 * A driver or passenger the user referred, with how far they are through the referral goal
 * ([done] of [total]).
 */
data class ReferredUser(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val done: Int,
    val total: Int,
    val remainingDays: Int,
    val description: ReferredUserDescription,
    val status: ReferredUserStatus
)

data class ReferredUserDescription(
    val title: String,
    val text: String
)

enum class ReferredUserStatus {
    FINISHED,
    TODO,
    EXPIRED
}
