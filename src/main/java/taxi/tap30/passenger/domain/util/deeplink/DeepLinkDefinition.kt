/*
 * Models each place a deep link can lead to and stores the chosen one in an Intent as a
 * Serializable extra. Ride requests and chat carry their own data. Menu screens go through
 * Navigation, which wraps a DestinationHolder, and Standard maps fixed paths to menu destinations.
 * getDeepLinkByUri turns a path into one of those fixed entries, putDeepLink stores any definition
 * in an intent, and the two factories build RideRequest values with defaults filled in. Because
 * the definition is written with Java serialization, each field a subclass carries has to be
 * serializable too when the intent is written out.
 */
package taxi.tap30.passenger.domain.util.deeplink

import android.content.Intent
import app.deeplink.DestinationHolder
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.RideId
import com.zalrerex.cartographer.LatLng
import navigation.MenuDestination
import java.io.Serializable

/**
 * Where a deep link leads; travels in intents as the "DESTINATION_EXTRA" extra.
 */
sealed class DeepLinkDefinition : Serializable {

    /** A ride to request: pickup (if given), drop-offs and the options of the request. */
    data class RideRequest(
        val origin: LatLng?,
        val destinations: List<LatLng>,
        val serviceKey: String?,
        val source: String?,
        val waitingTime: Int,
        val hasReturn: Boolean,
    ) : DeepLinkDefinition()

    /** The in-ride chat with the driver. */
    data class VelbeTix(
        val rideId: RideId,
        val chatRoomId: String,
        val driverName: String,
        val driverPhoneNumber: String,
        val driverCarModel: String,
        val driverPlate: DriverPlateNumber,
    ) : DeepLinkDefinition()

    /** A link that opens a menu screen. */
    abstract class Navigation(val deepLinkDestination: DestinationHolder) : DeepLinkDefinition()

    /**
     * Ticket and Credit take a DestinationHolder from the caller, unlike Standard, which builds
     * its own from a fixed menu destination.
     */
    class Ticket(val ticketId: String, destinationHolder: DestinationHolder) : Navigation(destinationHolder)

    class Credit(val amount: Long?, destinationHolder: DestinationHolder) : Navigation(destinationHolder)

    /** Menu screens reached by a fixed path, e.g. "/wallet". */
    sealed class Standard(val uri: String, destination: MenuDestination) :
        Navigation(DestinationHolder.Destination(destination)) {
        data object Inbox : Standard("/inbox", MenuDestination.Inbox)
        /**
         * Message is not in the fixed list, so getDeepLinkByUri never returns it, even for
         * "/inbox/message". It needs a message id and has to be built directly.
         */
        class Message(val messageId: String) : Standard("/inbox/message", MenuDestination.InboxDetails(messageId))
        data object NoTicket : Standard("/support", MenuDestination.Support)
        data object Bnpl : Standard("/bnpl", MenuDestination.Bnpl)
        data object Wallet : Standard("/wallet", MenuDestination.Credit())
        data object Profile : Standard("/profile", MenuDestination.Profile)
        data object RideHistory : Standard("/ridehistory", MenuDestination.RideHistory)
        data object Favorites : Standard("/favorites", MenuDestination.FavoriteList)
        data object Referral : Standard("/referral", MenuDestination.PassengerReferral)
        data object Loyalty : Standard("/loyalty", MenuDestination.LoyaltyHome)
        data object Faq : Standard("/faq", MenuDestination.Faq)
        data object Settings : Standard("/settings", MenuDestination.Settings)

        companion object {
            /**
             * Built on first lookup. Order only matters if two entries shared a path, since
             * firstOrNull returns the first match.
             */
            private val fixed by lazy {
                listOf(Inbox, NoTicket, Bnpl, Wallet, Profile, RideHistory, Favorites, Referral, Loyalty, Faq, Settings)
            }

            /** Matches the path without a leading slash or case; unknown paths give null. */
            fun getDeepLinkByUri(uri: String): Standard? {
                // Strips slashes at both ends, lowercases, then adds one leading slash, so
                // "Wallet/" and "/wallet" both become "/wallet". Inner slashes stay. lowercase()
                // does not depend on the device locale.
                val path = "/" + uri.trim('/').lowercase()
                // Each entry's uri is lowercase with one leading slash, so after normalising, an
                // exact string comparison is enough.
                return fixed.firstOrNull { it.uri == path }
            }
        }
    }

    /**
     * Tip and the classes below are not Navigation, so they carry no DestinationHolder and whoever
     * handles the link has to route them itself.
     */
    data class Tip(val amount: String?) : DeepLinkDefinition()

    data class RideHistoryTicket(val id: String) : DeepLinkDefinition()

    data class Item(val id: String) : DeepLinkDefinition()

    /**
     * Loyalty sub-screens reached by deep link. These are separate from Standard.Loyalty, which
     * opens the loyalty home.
     */
    sealed class Loyalty : DeepLinkDefinition() {
        data object StarGuide : Loyalty()
        data object PurchaseList : Loyalty()
        data object LoyaltyLevels : Loyalty()
    }

    data object SelectDestination : DeepLinkDefinition()
    data object PrebookedBrateNor : DeepLinkDefinition()
    data object HomePage : DeepLinkDefinition()
    /**
     * Empty, Unknown and None are distinct objects, so a when over this sealed class has to name
     * each one.
     */
    data object Empty : DeepLinkDefinition()
    data object Unknown : DeepLinkDefinition()
    data object None : DeepLinkDefinition()

    companion object {
        /**
         * The only key used for the extra; anyone reading the definition back has to use the same
         * key.
         */
        private const val EXTRA = "DESTINATION_EXTRA"

        /**
         * Returns the intent that was passed in, because putExtra returns its receiver, so calls
         * can be chained.
         */
        fun putDeepLink(intent: Intent, deepLinkDefinition: DeepLinkDefinition): Intent =
            intent.putExtra(EXTRA, deepLinkDefinition)

        /**
         * Builds a request with no origin, service or source, zero waiting time and no return. The
         * points keep the order given, e.g. createForDestinations(a, b) gives destinations [a, b].
         */
        fun createForDestinations(vararg destinations: LatLng): DeepLinkDefinition =
            RideRequest(null, destinations.toList(), null, null, 0, false)

        /**
         * carType is passed by position into RideRequest's source field, so reordering either
         * parameter list would put it in the wrong place.
         */
        fun createForTorvaVex(
            origin: LatLng?,
            destinations: List<LatLng>,
            serviceKey: String?,
            carType: String?,
            waitingTime: Int = 0,
            hasReturn: Boolean = false,
        ): DeepLinkDefinition = RideRequest(origin, destinations, serviceKey, carType, waitingTime, hasReturn)
    }
}
