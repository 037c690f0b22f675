/*
 * Converts show-up events parsed from the ride socket into feedback records or pushed-notification
 * events. Both feedback variants share one shape: the raw packet type string picks short- or
 * long-term feedback, a missing description becomes an empty string and the ttl is multiplied by
 * 1000 into the expiry. Delay and warning notifications become PushedNotificationEvent values
 * tagged with the ride id and current status.
 */
package ride.showup

import app.driver.PushedNotificationEvent
import showup.FeedbackType
import showup.ShowUpEvent
import showup.ShowUpFeedback
import showup.ShowUpIconType
import taxi.tap30.passenger.data.IconType
import taxi.tap30.passenger.data.NotificationType
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

object ShowUpMapper {

    /**
     * Any other type string yields null, so the feedback is still built but carries no type.
     */
    fun toFeedbackType(type: String): FeedbackType? {
        return when (type) {
            "SHORT_TERM_SHOW_UP_FEEDBACK" -> FeedbackType.ShortTerm
            "LONG_TERM_SHOW_UP_FEEDBACK" -> FeedbackType.LongTerm
            else -> null
        }
    }

    /**
     * The multiplication by 1000L makes the expiry a Long, e.g. ttl 30 gives expireTime 30000;
     * every mapped feedback starts with isDismissed false.
     */
    fun mapToShowUpFeedback(event: ShowUpEvent.Feedback, rideId: RideId, type: String): ShowUpFeedback {
        return ShowUpFeedback(
            rideId = rideId,
            type = toFeedbackType(type),
            title = event.title,
            description = event.description ?: "",
            imageUrl = event.imageUrl,
            expireTime = event.ttl * 1000L,
            isDismissed = false
        )
    }

    /**
     * Mirrors the primary feedback overload field for field, for the secondary event class.
     */
    fun mapToShowUpFeedback(event: ShowUpEvent.SecondaryFeedback, rideId: RideId, type: String): ShowUpFeedback {
        return ShowUpFeedback(
            rideId = rideId,
            type = toFeedbackType(type),
            title = event.title,
            description = event.description ?: "",
            imageUrl = event.imageUrl,
            expireTime = event.ttl * 1000L,
            isDismissed = false
        )
    }

    fun mapToShowUpPushedNotification(event: ShowUpEvent.DelayNotification, rideId: RideId, status: RideStatus?): PushedNotificationEvent {
        // The when has no else branch, so it must cover every ShowUpIconType value; red maps to
        // RedDelay and yellow to YellowDelay, both under NotificationType.ShowUpDelay.
        return when (event.iconType) {
            ShowUpIconType.RedWarning -> PushedNotificationEvent(rideId, status, NotificationType.ShowUpDelay, event.text, IconType.RedDelay)
            ShowUpIconType.YellowWarning -> PushedNotificationEvent(rideId, status, NotificationType.ShowUpDelay, event.text, IconType.YellowDelay)
        }
    }

    fun mapToShowUpPushedNotification(event: ShowUpEvent.WarningNotification, rideId: RideId, status: RideStatus?): PushedNotificationEvent {
        // Warning notifications ignore any icon and always use IconType.Default.
        return PushedNotificationEvent(rideId, status, NotificationType.ShowUpWarning, event.text, IconType.Default)
    }

}
