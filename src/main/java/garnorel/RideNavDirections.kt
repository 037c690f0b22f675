/*
 * Gathers the ride flow's navigation entry points as functions that each return a NavDirections
 * for a NavController to follow. Most functions pass their arguments unchanged, in the order
 * declared, to the matching RideNavigationDirections function, and only add Kotlin default values
 * for some parameters. Five build an ActionOnlyNavDirections from an action id alone, so their
 * destinations get no arguments. Two return the nested ActionToGuide and ActionToWelcome data
 * classes, which supply their own action id and build a fresh argument Bundle each time arguments
 * is read. No function here keeps state, so they can be called in any order.
 */
package garnorel

import android.os.Bundle
import android.os.Parcelable
import app.ride.navigation2.R
import app.ride.navigation2.RideNavigationDirections
import com.zalrerex.cartographer.LatLng
import java.io.Serializable
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginPoiNto
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.PickUpSuggestion
import taxi.tap30.passenger.PricingNto
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.TorvaVexWelcomeItemNto
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.SurgePriceChangeRequestNto
import taxi.tap30.passenger.SurgePricingInfoNto
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * The class body holds only the companion and the two nested classes, so callers use it as
 * RideNavDirections.actionX(...) without creating an instance.
 */
class RideNavDirections {
    companion object {
        /**
         * Only location is required; a call with just a LatLng forwards FavoriteType.REGULAR,
         * SmartLocationType.FAVORITE and isSaved = false.
         */
        fun actionAddFavoriteSubmit(
            location: LatLng,
            favoriteType: FavoriteType = FavoriteType.REGULAR,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            isSaved: Boolean = false
        ): NavDirections = RideNavigationDirections.actionAddFavoriteSubmit(location, favoriteType, smartLocationType, isSaved)

        /**
         * No defaults here, so every caller must supply the favorite's id, its title and a
         * ConfirmChangeFavoriteType, in that order.
         */
        fun actionChangeFavorite(
            favoriteId: Int,
            title: String,
            favType: ConfirmChangeFavoriteType
        ): NavDirections = RideNavigationDirections.actionChangeFavorite(favoriteId, title, favType)

        /**
         * origin and userDestination share the Coordinates type, so swapping them still compiles
         * but sends each value to the other argument.
         */
        fun actionDestinationSelectionViewToDestinationSuggestionView(
            smartLocation: SmartLocationNto,
            origin: Coordinates,
            userDestination: Coordinates
        ): NavDirections = RideNavigationDirections.actionDestinationSelectionViewToDestinationSuggestionView(
            smartLocation,
            origin,
            userDestination
        )


        fun actionDestinationToOnborading(): NavDirections = RideNavigationDirections.actionDestinationToOnborading()

        /**
         * nav may be null and is forwarded as is; this wrapper does no null check of its own.
         */
        fun actionDestinationToOrigin(nav: RequestRideNavigationParams?): NavDirections = RideNavigationDirections.actionDestinationToOrigin(nav)

        fun actionFavoriteDialog(): NavDirections = RideNavigationDirections.actionFavoriteDialog()

        fun actionFavoriteList(): NavDirections = RideNavigationDirections.actionFavoriteList()

        /**
         * Unlike actionGlobalShowAddFavoriteDialog, this takes no location; a bare call forwards
         * SmartLocationType.FAVORITE, SmartLocationIcon.STAR and isSaved = false.
         */
        fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            isSaved: Boolean = false
        ): NavDirections = RideNavigationDirections.actionGlobalAddFavorite(smartLocationType, smartLocationIcon, isSaved)

        /**
         * The three origin values are nullable but have no default, so callers must pass them,
         * even as null; only requestParams may be left out, and then it is null.
         */
        fun actionGlobalDestinationSelectionView(
            originTitle: String?,
            originAddress: String?,
            originLatLng: OriginPoiNto?,
            requestParams: DestinationScreenParams? = null
        ): NavDirections = RideNavigationDirections.actionGlobalDestinationSelectionView(
            originTitle,
            originAddress,
            originLatLng,
            requestParams
        )

        /**
         * Only description is required; leaving out bannerTip or escapeButtonCaption forwards null
         * for it.
         */
        fun actionGlobalGuideScreenDestination(
            description: String,
            bannerTip: String? = null,
            escapeButtonCaption: String? = null
        ): NavDirections = RideNavigationDirections.actionGlobalGuideScreenDestination(description, bannerTip, escapeButtonCaption)

        /**
         * Same parameters as actionGlobalDestinationSelectionView plus shouldReset, which defaults
         * to false, and it forwards to the New variant of the action.
         */
        fun actionGlobalNewDestinationSelectionView(
            originTitle: String?,
            originAddress: String?,
            originLatLng: OriginPoiNto?,
            requestParams: DestinationScreenParams? = null,
            shouldReset: Boolean = false
        ): NavDirections = RideNavigationDirections.actionGlobalNewDestinationSelectionView(
            originTitle,
            originAddress,
            originLatLng,
            requestParams,
            shouldReset
        )

        /**
         * A bare call forwards isFromHome = false, isLocked = false and null directions.
         */
        fun actionGlobalNewOriginSelectionView(
            isFromHome: Boolean = false,
            isLocked: Boolean = false,
            directions: OriginScreenParams? = null
        ): NavDirections = RideNavigationDirections.actionGlobalNewOriginSelectionView(isFromHome, isLocked, directions)

        /**
         * Same signature and defaults as actionGlobalNewOriginSelectionView and
         * actionOpenOriginSelectionView; the three differ only in which RideNavigationDirections
         * function they call.
         */
        fun actionGlobalOriginSelectionView(
            isFromHome: Boolean = false,
            isLocked: Boolean = false,
            directions: OriginScreenParams? = null
        ): NavDirections = RideNavigationDirections.actionGlobalOriginSelectionView(isFromHome, isLocked, directions)

        /**
         * serviceColor is a plain Int and is passed on without conversion, next to the title and
         * the welcome pages.
         */
        fun actionGlobalTorvaVexWelcome(
            serviceTitle: String,
            serviceColor: Int,
            welcomePages: TorvaVexWelcomeItemNto
        ): NavDirections = RideNavigationDirections.actionGlobalTorvaVexWelcome(serviceTitle, serviceColor, welcomePages)

        /**
         * shareTripMessage is nullable but has no default, so a caller with no message must pass
         * null explicitly.
         */
        fun actionGlobalSafetyWithShareDialog(shareTripMessage: String?): NavDirections = RideNavigationDirections.actionGlobalSafetyWithShareDialog(
            shareTripMessage
        )

        /**
         * Only location is required; a call with just a LatLng forwards SmartLocationType.FAVORITE
         * and SmartLocationIcon.STAR.
         */
        fun actionGlobalShowAddFavoriteDialog(
            location: LatLng,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR
        ): NavDirections = RideNavigationDirections.actionGlobalShowAddFavoriteDialog(location, smartLocationType, smartLocationIcon)

        /**
         * Both arguments are required and forwarded in order, the Boolean first and the service id
         * second.
         */
        fun actionGlobalToGuideScreen(
            shouldCheckNextStep: Boolean,
            torvaVexServiceId: String
        ): NavDirections = RideNavigationDirections.actionGlobalToGuideScreen(shouldCheckNextStep, torvaVexServiceId)

        /**
         * callerName defaults to null, so a bare call forwards null.
         */
        fun actionGlobalTurnGpsOn(callerName: String? = null): NavDirections = RideNavigationDirections.actionGlobalTurnGpsOn(callerName)

        /**
         * The parameter Pricing starts with a capital letter, and named-argument calls must spell
         * it that way, e.g. Pricing = prices.
         */
        fun actionGlobalViewPassengerCount(
            Pricing: Array<PricingNto>,
            torvaVexServiceId: String
        ): NavDirections = RideNavigationDirections.actionGlobalViewPassengerCount(Pricing, torvaVexServiceId)

        fun actionGlobalVoucherDialog(): NavDirections = RideNavigationDirections.actionGlobalVoucherDialog()

        /**
         * Arguments reach RideNavigationDirections by position in the order declared here, so the
         * names on this side do not change what the callee receives; only
         * isIntercityAddressVisible and requestPostPay have defaults, both false.
         */
        fun actionHomeToSearch(
            searchFullScreenSnackBarText: Coordinates?,
            priceChangeMessage: String?,
            passengerCountNum: OriginPoiNto?,
            isIntercityAddressVisible: Boolean = false,
            requestPostPay: Boolean = false
        ): NavDirections = RideNavigationDirections.actionHomeToSearch(
            searchFullScreenSnackBarText,
            priceChangeMessage,
            passengerCountNum,
            isIntercityAddressVisible,
            requestPostPay
        )

        /**
         * The first two parameters are nullable but have no default and must be given;
         * searchFullScreenOpenedFrom defaults to SearchFullScreenSource.Default and
         * isFetchingAddress to false.
         */
        fun actionHomeToSearchFullScreen(
            searchFullScreenSnackBarText: Coordinates?,
            directions: RequestRideNavigationParams?,
            searchFullScreenOpenedFrom: SearchFullScreenSource = SearchFullScreenSource.Default, isFetchingAddress: Boolean = false
        ): NavDirections = RideNavigationDirections.actionHomeToSearchFullScreen(
            searchFullScreenSnackBarText,
            directions,
            searchFullScreenOpenedFrom,
            isFetchingAddress
        )

        /**
         * params may be null and is forwarded unchanged.
         */
        fun actionOpenDestinationScreen(params: RequestRideNavigationParams?): NavDirections = RideNavigationDirections.actionOpenDestinationScreen(
            params
        )

        /**
         * Needs only a LatLng, which is forwarded unchanged.
         */
        fun actionOpenTorveVik(
            coordinate: LatLng
        ): NavDirections = RideNavigationDirections.actionOpenTorveVik(coordinate)

        /**
         * Like actionOpenDestinationScreen, but forwards to the New variant of the action.
         */
        fun actionOpenNewDestinationScreen(nav: RequestRideNavigationParams?): NavDirections = RideNavigationDirections.actionOpenNewDestinationScreen(nav)

        fun actionOpenOriginSelectionView(
            isFromHome: Boolean = false,
            isLocked: Boolean = false,
            directions: OriginScreenParams? = null
        ): NavDirections = RideNavigationDirections.actionOpenOriginSelectionView(isFromHome, isLocked, directions)

        /**
         * Takes the same PickUpSuggestion argument as actionTorvaVexToPickupSuggestion; only the
         * forwarded action differs.
         */
        fun actionOriginToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections = RideNavigationDirections.actionOriginToPickupSuggestion(
            suggestion
        )

        fun actionPeykAddFavoriteDialog(bottomSheetType: PeykBottomSheetType, title: String): NavDirections = RideNavigationDirections.actionPeykAddFavoriteDialog(
            bottomSheetType, title)

        /**
         * peykPackageMessage is an Int and is forwarded as is, after the bottom sheet type.
         */
        fun actionPeykInfoDialog(bottomSheetType: PeykBottomSheetType, peykPackageMessage: Int): NavDirections = RideNavigationDirections.actionPeykInfoDialog(
            bottomSheetType, peykPackageMessage)

        fun actionPeykTransitionDialog(): NavDirections = RideNavigationDirections.actionPeykTransitionDialog()

        /**
         * Takes the same TorvaVexRequestData type as the actionToTorvaVex entries further down.
         */
        fun actionPickupSuggestionScreen(params: TorvaVexRequestData): NavDirections = RideNavigationDirections.actionPickupSuggestionScreen(params)

        /**
         * actionSubmitPrebook takes these same four values and adds the chosen time and an
         * estimated price.
         */
        fun actionPrebookDatePicker(
            origin: Place,
            destinations: Array<Place>,
            dayCount: Int,
            serviceKey: String
        ): NavDirections = RideNavigationDirections.actionPrebookDatePicker(
            origin,
            destinations,
            dayCount,
            serviceKey
        )


        fun actionRequestOptionsDialog(
            requestDescription: TorvaVexRequestDescription,
            requestButtonTitle: String
        ): NavDirections = RideNavigationDirections.actionRequestOptionsDialog(
            requestDescription,
            requestButtonTitle
        )

        fun actionTorvaVexToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections = RideNavigationDirections.actionTorvaVexToPickupSuggestion(
            suggestion
        )

        /**
         * newPrice and priceChangeMessage are both Long, so swapping them compiles; they are
         * forwarded in declared order, followed by currency.
         */
        fun actionShowChangePriceDialog(
            newPrice: Long,
            priceChangeMessage: Long,
            currency: String
        ): NavDirections = RideNavigationDirections.actionShowChangePriceDialog(
            newPrice,
            priceChangeMessage,
            currency
        )

        fun actionEvvoMex(): NavDirections = RideNavigationDirections.actionEvvoMex()

        /**
         * Carries prebookDateGMT and estimatedPrice plus the four values that
         * actionPrebookDatePicker receives, forwarded in the order shown.
         */
        fun actionSubmitPrebook(
            prebookDateGMT: TimeEpoch,
            origin: Place,
            destinations: Array<Place>,
            estimatedPrice: EstimatedPrice,
            dayCount: Int,
            serviceKey: String
        ): NavDirections = RideNavigationDirections.actionSubmitPrebook(
            prebookDateGMT,
            origin,
            destinations,
            estimatedPrice,
            dayCount,
            serviceKey
        )

        /**
         * Both surge objects are required, while actionSurgeScreenDestination forwards only the
         * pricing info.
         */
        fun actionSurgePriceChangeDestination(
            surgePricingInfo: SurgePricingInfoNto,
            priceChangeRequest: SurgePriceChangeRequestNto
        ): NavDirections = RideNavigationDirections.actionSurgePriceChangeDestination(
            surgePricingInfo,
            priceChangeRequest
        )

        fun actionSurgeScreenDestination(surgePricingInfo: SurgePricingInfoNto): NavDirections = RideNavigationDirections.actionSurgeScreenDestination(
            surgePricingInfo
        )

        fun actionToConfirmDestination(): NavDirections = RideNavigationDirections.actionToConfirmDestination()

        /**
         * Built here from R.id.action_to_delivery_confirmation alone; ActionOnlyNavDirections
         * carries an empty argument Bundle, so the destination receives no arguments.
         */
        fun actionToDeliveryConfirmation(): NavDirections = ActionOnlyNavDirections(R.id.action_to_delivery_confirmation)

        fun actionToDeliveryDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_to_delivery_detail)

        fun actionToEditDestination(): NavDirections = ActionOnlyNavDirections(R.id.action_to_edit_destination)

        /**
         * Unlike actionGlobalToGuideScreen, this sends only shouldCheckNextStep and no
         * torvaVexServiceId, and it uses R.id.action_to_guide.
         */
        fun actionToGuide(shouldCheckNextStep: Boolean): NavDirections = ActionToGuide(
            shouldCheckNextStep
        )

        /**
         * The PopToOrigin, PopToOriginInclusive and plain ToTorvaVexView entries take the same
         * TorvaVexRequestData. They differ only in which action is forwarded to.
         */
        fun actionToTorvaVexPopToOrigin(param: TorvaVexRequestData): NavDirections = RideNavigationDirections.actionToTorvaVexPopToOrigin(param)

        fun actionToTorvaVexPopToOriginInclusive(param: TorvaVexRequestData): NavDirections = RideNavigationDirections.actionToTorvaVexPopToOriginInclusive(
            param
        )

        fun actionToTorvaVexView(param: TorvaVexRequestData): NavDirections = RideNavigationDirections.actionToTorvaVexView(param)

        /**
         * Like the delivery, edit-destination and voucher entries, this sends only an action id
         * and no arguments.
         */
        fun actionToSettingOption(): NavDirections = ActionOnlyNavDirections(R.id.action_to_setting_option)

        fun actionToVoucher(): NavDirections = ActionOnlyNavDirections(R.id.action_to_voucher)

        /**
         * Takes the same parameters as actionGlobalTorvaVexWelcome but targets
         * R.id.action_to_welcome through the local ActionToWelcome class.
         */
        fun actionToWelcome(
            serviceTitle: String,
            serviceColor: Int,
            welcomePages: TorvaVexWelcomeItemNto
        ): NavDirections = ActionToWelcome(
            serviceTitle,
            serviceColor,
            welcomePages
        )
    }

    /**
     * Being a data class, two instances with the same shouldCheckNextStep compare equal and share
     * a hash code.
     */
    data class ActionToGuide(
        val shouldCheckNextStep: Boolean
    ) : NavDirections {
        /**
         * Returns the same id on every read, so the argument value never changes which action is
         * taken.
         */
        override val actionId: Int
            get() = R.id.action_to_guide

        /**
         * A getter, not a stored field, so each read builds a new Bundle, and changes to one
         * returned Bundle do not reach later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key string is the name the destination looks up, e.g. shouldCheckNextStep =
                // true gives a Bundle mapping "shouldCheckNextStep" to true.
                result.putBoolean("shouldCheckNextStep", this.shouldCheckNextStep)
                return result
            }
    }

    /**
     * Equality covers all three fields, so it depends on how TorvaVexWelcomeItemNto defines
     * equals.
     */
    data class ActionToWelcome(
        val serviceTitle: String,
        val serviceColor: Int,
        val welcomePages: TorvaVexWelcomeItemNto
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_welcome

        /**
         * Also rebuilt on every read; if TorvaVexWelcomeItemNto implements neither interface, each
         * read throws, not the construction of ActionToWelcome.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // serviceTitle is a non-null String, so this never stores null under its key.
                result.putString("serviceTitle", this.serviceTitle)
                result.putInt("serviceColor", this.serviceColor)
                // This tests the declared type TorvaVexWelcomeItemNto, not the runtime object,
                // so every instance takes the same branch. If the type were both Parcelable and
                // Serializable, Parcelable would be chosen because it is checked first.
                if (Parcelable::class.java.isAssignableFrom(TorvaVexWelcomeItemNto::class.java)) {
                    // Reached only when the declared type implements Parcelable, so the cast holds
                    // for any welcomePages value this class can hold.
                    result.putParcelable("welcomePages", this.welcomePages as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TorvaVexWelcomeItemNto::class.java)) {
                    // Used only when TorvaVexWelcomeItemNto is Serializable but not Parcelable, so
                    // the value is stored by Java serialization under the same key.
                    result.putSerializable("welcomePages", this.welcomePages as Serializable)
                } else {
                    // Thrown from the getter, so it surfaces wherever arguments is read, such as
                    // during navigation, and not when the directions are created.
                    throw UnsupportedOperationException(TorvaVexWelcomeItemNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The returned Bundle has exactly three entries, keyed serviceTitle, serviceColor
                // and welcomePages.
                return result
            }
    }
}
