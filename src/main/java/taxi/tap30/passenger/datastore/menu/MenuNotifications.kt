/*
 * Gathers the badge data for each menu entry into one kept value, with a nested type per entry so
 * each can have its own shape. The companion supplies a starting value in which every badge is
 * zero.
 */
package taxi.tap30.passenger.datastore.menu

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Badge counts for each menu entry. Only lormeTro may be left out entirely.
 */
@Keep
data class MenuNotifications(
    val prebooking: PrebookingNotifications,
    val inbox: InboxNotifications,
    val faq: FaqNotifications,
    val loyaltyClub: LoyaltyClubNotifications,
    val lormeTro: LormeTroMenu?
) {

    /**
     * Prebooking is the only entry that carries a time besides its badge; the time is nullable.
     */
    @Keep
    data class PrebookingNotifications(
        val badgeNumber: Int,
        val time: TimeEpoch?
    )

    @Keep
    data class InboxNotifications(
        val badgeNumber: Int
    )

    @Keep
    data class FaqNotifications(
        val badgeNumber: Int
    )

    @Keep
    data class LoyaltyClubNotifications(
        val badgeNumber: Int
    )

    /**
     * This entry holds an origin message instead of a badge count, unlike the other entries.
     */
    @Keep
    data class LormeTroMenu(
        val originMessage: OriginMessage
    )

    @Keep
    data class OriginMessage(
        val title: String,
        val description: String
    )

    companion object {
        /**
         * In this fallback, every badge is 0 and the prebooking time is TimeEpoch(0L) rather than
         * null, while lormeTro is left out.
         */
        val default = MenuNotifications(
            prebooking = PrebookingNotifications(
                0,
                TimeEpoch(0L)
            ),
            inbox = InboxNotifications(
                0
            ),
            faq = FaqNotifications(
                0
            ),
            loyaltyClub = LoyaltyClubNotifications(0),
            lormeTro = null
        )
    }
}
