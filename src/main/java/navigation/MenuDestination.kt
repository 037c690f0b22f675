/*
 * Names a menu target as a Serializable value so that it can ride in an intent extra and be read
 * back by MenuActivity. Most targets are singleton objects; the classes carry what their screen
 * needs, such as an inbox or announcement id, a credit amount, a ticket id, a URI or a composable
 * screen.
 */
package navigation

import androidx.compose.runtime.Composable
import java.io.Serializable

/** Where a side-menu entry, banner or deep link leads; MenuActivity opens it (passed as an intent extra). */
abstract class MenuDestination : Serializable {
    /**
     * A destination read back from an intent is a deserialised copy, so test it with is; an ==
     * check against one of these objects may fail.
     */
    object Menu : MenuDestination()
    object Profile : MenuDestination()
    object Inbox : MenuDestination()
    class InboxDetails(val id: String) : MenuDestination()
    class Credit(val amount: Long? = null) : MenuDestination()
    class UriDestination(val uri: String?) : MenuDestination()
    object Bnpl : MenuDestination()
    object Gift : MenuDestination()
    object Reward : MenuDestination()
    object RideHistory : MenuDestination()
    object Reminder : MenuDestination()
    object FavoriteList : MenuDestination()
    object FavoriteMap : MenuDestination()
    object Search : MenuDestination()
    object Safety : MenuDestination()
    object Settings : MenuDestination()
    object Faq : MenuDestination()
    object Support : MenuDestination()
    class SupportWithUnread(val hasUnreadCount: Boolean) : MenuDestination()
    class Ticket(val ticketId: String) : MenuDestination()
    object PassengerReferral : MenuDestination()
    object DriverReferral : MenuDestination()
    class AnnouncementDetail(val id: String) : MenuDestination()
    object LoyaltyHome : MenuDestination()
    object LoyaltyStore : MenuDestination()
    object LoyaltyStarsHelp : MenuDestination()
    object LoyaltyTierBenefits : MenuDestination()
    object LoyaltyPurchaseList : MenuDestination()
    class ComposeScreen(val screen: Screen) : MenuDestination()

    /** A composable screen, Serializable so that it travels in the intent with its destination. */
    fun interface Screen : Serializable {
        @Composable
        operator fun invoke()
    }
}
