package showup

import androidx.annotation.Keep

/**
 * The packets of the show-up socket channel: feedback cards about the driver's arrival, and
 * notices to push as a notification.
 */
@Keep
sealed class ShowUpEvent {
    @Keep
    data class Feedback(val title: String, val description: String?, val imageUrl: String, val ttl: Long) : ShowUpEvent()

    @Keep
    data class SecondaryFeedback(val title: String, val description: String?, val imageUrl: String, val ttl: Long) : ShowUpEvent()

    @Keep
    data class DelayNotification(val text: String, val iconType: ShowUpIconType) : ShowUpEvent()

    @Keep
    data class WarningNotification(val text: String) : ShowUpEvent()
}

enum class FeedbackType { ShortTerm, LongTerm }

enum class ShowUpIconType { RedWarning, YellowWarning }
