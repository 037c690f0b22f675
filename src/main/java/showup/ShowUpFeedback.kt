/*
 * Carries one ride's feedback content, an optional type, an expiry value and a dismissed flag.
 */
package showup

import taxi.tap30.passenger.domain.entity.RideId

data class ShowUpFeedback(
    val rideId: RideId,
    val type: FeedbackType?,
    val title: String,
    val description: String,
    val imageUrl: String,
    val expireTime: Long,
    val isDismissed: Boolean
)
