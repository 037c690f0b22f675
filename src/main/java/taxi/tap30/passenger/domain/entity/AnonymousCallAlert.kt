package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * The notice shown before an anonymous call to the driver, with its cost.
 */
data class AnonymousCallAlert(
    val anonymousCallCost: Long,
    val message: UserMessage
) : Serializable

data class UserMessage(
    val title: String?,
    val text: String
) : Serializable
