/*
 * Names every screen the fragment host can open, as one closed set of serializable values. Data
 * classes carry the arguments their screen needs, and data objects are screens opened with no
 * arguments. Because the whole value is written into an intent extra, each property a subclass
 * carries must be serializable as well, or writing the extra fails. A `when` over the sealed type
 * must cover every subclass, so adding one makes every exhaustive `when` stop compiling until it
 * handles the new screen.
 */
package deeplink

import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import java.io.Serializable

/**
 * The screen FragmentActivity opens; travels in its "frag_dest" extra.
 */
sealed class FragmentDestination : Serializable {
    /**
     * Defaults to false, so the list opens for browsing unless the caller asks for picking a
     * favorite.
     */
    data class FavoriteList(val isSelectingFavorite: Boolean = false) : FragmentDestination()
    data class InRideEdit(val ride: Ride) : FragmentDestination()
    /**
     * Typed only as Serializable, so any serializable value fits, and the receiving screen has to
     * cast it to the article type it expects.
     */
    data class ArticleDetail(val article: Serializable) : FragmentDestination()

    /**
     * Everything but focusOnTypingEnabled must be given; that flag defaults to false.
     */
    data class VelbeTix(
        val rideId: RideId,
        val chatRoomId: String,
        val phoneNumber: String,
        val title: String,
        val description: String,
        val plateNumber: DriverPlateNumber,
        val focusOnTypingEnabled: Boolean = false,
    ) : FragmentDestination()

    data class Bnpl(val onBoardingShown: Boolean) : FragmentDestination()

    /**
     * Carries the ride itself together with the driver count and three flags.
     */
    data class BrateNor(
        val nearDriverCount: Int,
        val urgent: Boolean,
        val officialPrice: Boolean,
        val cancelRideRequest: Boolean,
        val ride: Ride,
    ) : FragmentDestination()

    data class Rate(val rideId: String) : FragmentDestination()
    data class RideHistoryWithMessages(val showMessages: Boolean) : FragmentDestination()
    /**
     * The entity type is written out in full because this subclass is itself named
     * CancellationReason, and the short name would refer to the subclass.
     */
    data class CancellationReason(val rideId: String, val cancellationReason: taxi.tap30.passenger.domain.entity.CancellationReason) :
        FragmentDestination()
    data class WebView(val url: String) : FragmentDestination()
    data class SupportFragment(val hasUnreadCount: Boolean) : FragmentDestination()

    /**
     * Data objects get equals by type and a toString of their name, so a value read back from the
     * extra still matches these objects in `when` and `==`.
     */
    data object Safety : FragmentDestination()
    data object MainMenu : FragmentDestination()
    data object Reward : FragmentDestination()
    data object ChangePayment : FragmentDestination()
    data object DriverReferral : FragmentDestination()
    data object PassengerReferral : FragmentDestination()
    data object SafetyConfirmation : FragmentDestination()
    data object Dismissed : FragmentDestination()
    data object Menu : FragmentDestination()
    data object Settings : FragmentDestination()
    data object CreditHistory : FragmentDestination()
    data object Announcement : FragmentDestination()
    data object HomeDestination : FragmentDestination()
    data object FullPageDestination : FragmentDestination()
    data object RideHistory : FragmentDestination()
    data object RideHistoryMessages : FragmentDestination()
    data object RideSafetyBottomSheet : FragmentDestination()
    data object RideSafetyEducation : FragmentDestination()
    data object Faq : FragmentDestination()
    data object Voucher : FragmentDestination()
    data object PrebookReminder : FragmentDestination()
    data object PrebookedRides : FragmentDestination()
    data object PreRideDestination : FragmentDestination()
    data object Request : FragmentDestination()
}
