/*
 * Gathers, in one companion object, factory functions that each forward their arguments in the
 * same order to the same-named function on RideNavigationDirections and return its result
 * unchanged. Several supply default values for trailing parameters, so callers pass only what
 * differs. Only actionSubmitPrebook_WhoLDvA changes an argument: it wraps a raw Long pickup time
 * in TimeEpoch, and its target name lacks the suffix. No state is kept, so the functions can be
 * called in any order.
 */
package app.passenger.ui

import app.ride.navigation2.RideNavigationDirections
import com.zalrerex.cartographer.LatLng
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
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource

/**
 * The class is internal, so it is visible only within its module, and has no instance members;
 * callers write NavigationActions.actionX(...) without creating an instance.
 */
internal class NavigationActions {

    companion object {
        /**
         * A caller passing only location gets FavoriteType.REGULAR, SmartLocationType.FAVORITE and
         * isSubmitted false.
         */
        fun actionAddFavoriteSubmit(
            location: LatLng,
            favoriteType: FavoriteType = FavoriteType.REGULAR,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            isSubmitted: Boolean = false,
        ) = RideNavigationDirections.actionAddFavoriteSubmit(
            location,
            favoriteType,
            smartLocationType,
            isSubmitted
        )

        /**
         * No argument has a default, so every caller must give the favorite id, its title and the
         * kind of change.
         */
        fun actionChangeFavorite(
            favoriteId: Int,
            title: String,
            favType: ConfirmChangeFavoriteType,
        ) = RideNavigationDirections.actionChangeFavorite(
            favoriteId,
            title,
            favType
        )

        /**
         * origin and userDestination are both non-null Coordinates, so the suggestion view always
         * receives both ends of the trip.
         */
        fun actionDestinationSelectionViewToDestinationSuggestionView(
            smartLocation: SmartLocationNto,
            origin: Coordinates,
            userDestination: Coordinates,
        ) = RideNavigationDirections.actionDestinationSelectionViewToDestinationSuggestionView(
            smartLocation,
            origin,
            userDestination
        )

        /**
         * Takes no arguments; the name must match the target function exactly, since it forwards
         * to it by that name.
         */
        fun actionDestinationToOnborading() = RideNavigationDirections.actionDestinationToOnborading()

        /**
         * params is nullable and passed through as is, so a null reaches the target unchanged.
         */
        fun actionDestinationToOrigin(params: RequestRideNavigationParams?) =
            RideNavigationDirections.actionDestinationToOrigin(params)

        fun actionFavoriteDialog() = RideNavigationDirections.actionFavoriteDialog()

        fun actionFavoriteList() = RideNavigationDirections.actionFavoriteList()

        /**
         * With all defaults the call targets a FAVORITE location with the STAR icon and isFavorite
         * false, the same type and icon defaults that actionGlobalShowAddFavoriteDialog uses.
         */
        fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            isFavorite: Boolean = false,
        ) = RideNavigationDirections.actionGlobalAddFavorite(
            smartLocationType,
            smartLocationIcon,
            isFavorite
        )

        /**
         * title, subtitle and nto are nullable but have no defaults, so callers must pass null
         * explicitly; only params defaults to null.
         */
        fun actionGlobalDestinationSelectionView(
            title: String?,
            subtitle: String?,
            nto: OriginPoiNto?,
            params: DestinationScreenParams? = null,
        ) = RideNavigationDirections.actionGlobalDestinationSelectionView(
            title,
            subtitle,
            nto,
            params
        )

        fun actionGlobalGuideScreenDestination(
            description: String,
            title: String? = null,
            subtitle: String? = null,
        ) = RideNavigationDirections.actionGlobalGuideScreenDestination(
            description,
            title,
            subtitle
        )

        /**
         * Takes the same arguments as actionGlobalDestinationSelectionView plus isNewFlow, which
         * defaults to false; the two forward to different target functions.
         */
        fun actionGlobalNewDestinationSelectionView(
            title: String?,
            subtitle: String?,
            nto: OriginPoiNto?,
            params: DestinationScreenParams? = null,
            isNewFlow: Boolean = false,
        ) = RideNavigationDirections.actionGlobalNewDestinationSelectionView(
            title,
            subtitle,
            nto,
            params,
            isNewFlow
        )

        /**
         * fromHome and fromSearch are separate flags, both false by default, and nothing here
         * stops a caller from setting both to true.
         */
        fun actionGlobalNewOriginSelectionView(
            fromHome: Boolean = false,
            fromSearch: Boolean = false,
            params: OriginScreenParams? = null,
        ) = RideNavigationDirections.actionGlobalNewOriginSelectionView(fromHome, fromSearch, params)

        /**
         * Has the same parameters and defaults as actionGlobalNewOriginSelectionView and
         * actionOpenOriginSelectionView; the three differ only in the target function they call.
         */
        fun actionGlobalOriginSelectionView(
            fromHome: Boolean = false,
            fromSearch: Boolean = false,
            params: OriginScreenParams? = null,
        ) = RideNavigationDirections.actionGlobalOriginSelectionView(fromHome, fromSearch, params)

        /**
         * position is forwarded without a range check, and welcomePages is a single
         * TorvaVexWelcomeItemNto, not a collection.
         */
        fun actionGlobalTorvaVexWelcome(
            serviceTitle: String,
            position: Int,
            welcomePages: TorvaVexWelcomeItemNto,
        ) = RideNavigationDirections.actionGlobalTorvaVexWelcome(
            serviceTitle,
            position,
            welcomePages
        )

        fun actionGlobalSafetyWithShareDialog(title: String?) =
            RideNavigationDirections.actionGlobalSafetyWithShareDialog(title)

        fun actionGlobalShowAddFavoriteDialog(
            location: LatLng,
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
        ) = RideNavigationDirections.actionGlobalShowAddFavoriteDialog(
            location,
            smartLocationType,
            smartLocationIcon
        )

        fun actionGlobalToGuideScreen(
            showWelcome: Boolean,
            torvaVexServiceId: String,
        ) = RideNavigationDirections.actionGlobalToGuideScreen(
            showWelcome,
            torvaVexServiceId
        )

        /**
         * message defaults to null, so callers may open the target without any text.
         */
        fun actionGlobalTurnGpsOn(
            message: String? = null,
        ) = RideNavigationDirections.actionGlobalTurnGpsOn(message)

        /**
         * The parameter named Pricing is an Array of PricingNto, the same type that
         * PassengerCountViewHolder.bind renders one row for; the array is passed as the same
         * reference, not copied here.
         */
        fun actionGlobalViewPassengerCount(
            Pricing: Array<PricingNto>,
            torvaVexServiceId: String,
        ) = RideNavigationDirections.actionGlobalViewPassengerCount(Pricing, torvaVexServiceId)

        fun actionGlobalVoucherDialog() = RideNavigationDirections.actionGlobalVoucherDialog()

        /**
         * Of the five arguments only autoFocus and showMap have defaults, both false; coordinates,
         * query and nto may each be null.
         */
        fun actionHomeToSearch(
            coordinates: Coordinates?,
            query: String?,
            nto: OriginPoiNto?,
            autoFocus: Boolean = false,
            showMap: Boolean = false,
        ) = RideNavigationDirections.actionHomeToSearch(
            coordinates,
            query,
            nto,
            autoFocus,
            showMap
        )

        /**
         * source defaults to SearchFullScreenSource.Default and showAsSheet to false, while
         * coordinates and params must be given, even if null.
         */
        fun actionHomeToSearchFullScreen(
            coordinates: Coordinates?,
            params: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            showAsSheet: Boolean = false,
        ) = RideNavigationDirections.actionHomeToSearchFullScreen(
            coordinates,
            params,
            source,
            showAsSheet
        )

        fun actionOpenDestinationScreen(params: RequestRideNavigationParams?) =
            RideNavigationDirections.actionOpenDestinationScreen(params)

        fun actionOpenTorveVik(coordinate: LatLng) =
            RideNavigationDirections.actionOpenTorveVik(coordinate)

        fun actionOpenNewDestinationScreen(params: RequestRideNavigationParams?) =
            RideNavigationDirections.actionOpenNewDestinationScreen(params)

        fun actionOpenOriginSelectionView(
            fromHome: Boolean = false,
            fromSearch: Boolean = false,
            params: OriginScreenParams? = null,
        ) = RideNavigationDirections.actionOpenOriginSelectionView(fromHome, fromSearch, params)

        fun actionOriginToPickupSuggestion(suggestion: PickUpSuggestion) =
            RideNavigationDirections.actionOriginToPickupSuggestion(suggestion)

        fun actionPeykAddFavoriteDialog(
            bottomSheetType: PeykBottomSheetType,
            title: String,
        ) = RideNavigationDirections.actionPeykAddFavoriteDialog(
            bottomSheetType,
            title
        )

        fun actionPeykInfoDialog(bottomSheetType: PeykBottomSheetType, messageId: Int) =
            RideNavigationDirections.actionPeykInfoDialog(bottomSheetType, messageId)

        fun actionPeykTransitionDialog() = RideNavigationDirections.actionPeykTransitionDialog()

        fun actionPickupSuggestionScreen(params: TorvaVexRequestData) =
            RideNavigationDirections.actionPickupSuggestionScreen(params)

        /**
         * index is forwarded alongside destinations with no bounds check here, so whether it must
         * fall inside the array is decided by the target.
         */
        fun actionPrebookDatePicker(
            origin: Place,
            destinations: Array<Place>,
            index: Int,
            serviceKey: String,
        ) = RideNavigationDirections.actionPrebookDatePicker(
            origin,
            destinations,
            index,
            serviceKey
        )

        fun actionRequestOptionsDialog(
            requestDescription: TorvaVexRequestDescription,
            requestButtonTitle: String,
        ) = RideNavigationDirections.actionRequestOptionsDialog(
            requestDescription,
            requestButtonTitle
        )

        fun actionTorvaVexToPickupSuggestion(suggestion: PickUpSuggestion) =
            RideNavigationDirections.actionTorvaVexToPickupSuggestion(suggestion)

        /**
         * oldPrice and newPrice are forwarded as given with currency; no comparison between the
         * two prices is made here.
         */
        fun actionShowChangePriceDialog(oldPrice: Long, newPrice: Long, currency: String) =
            RideNavigationDirections.actionShowChangePriceDialog(oldPrice, newPrice, currency)

        fun actionEvvoMex() = RideNavigationDirections.actionEvvoMex()

        /**
         * pickupTime arrives as a plain Long and is wrapped in TimeEpoch before forwarding, so
         * 1000L reaches the target as TimeEpoch(1000L); the other five arguments keep their order.
         */
        fun actionSubmitPrebook_WhoLDvA(
            pickupTime: Long,
            origin: Place,
            destinations: Array<Place>,
            estimatedPrice: EstimatedPrice,
            index: Int,
            serviceKey: String,
        ) = RideNavigationDirections.actionSubmitPrebook(
            TimeEpoch(pickupTime),
            origin,
            destinations,
            estimatedPrice,
            index,
            serviceKey
        )

        /**
         * Both arguments are required, whereas actionSurgeScreenDestination takes only the surge
         * pricing info.
         */
        fun actionSurgePriceChangeDestination(
            surgePricingInfo: SurgePricingInfoNto,
            priceChangeRequest: SurgePriceChangeRequestNto,
        ) = RideNavigationDirections.actionSurgePriceChangeDestination(
            surgePricingInfo,
            priceChangeRequest
        )

        fun actionSurgeScreenDestination(surgePricingInfo: SurgePricingInfoNto) =
            RideNavigationDirections.actionSurgeScreenDestination(surgePricingInfo)

        fun actionToConfirmDestination() = RideNavigationDirections.actionToConfirmDestination()

        /**
         * This function and the Inclusive one below take the same TorvaVexRequestData and
         * differ only in the action they forward to. The argument gives no hint which one to call.
         */
        fun actionToTorvaVexPopToOrigin(param: TorvaVexRequestData) =
            RideNavigationDirections.actionToTorvaVexPopToOrigin(param)

        fun actionToTorvaVexPopToOriginInclusive(param: TorvaVexRequestData) =
            RideNavigationDirections.actionToTorvaVexPopToOriginInclusive(param)

        /**
         * All three TorvaVex functions here take the same TorvaVexRequestData; this one forwards
         * to a third target, actionToTorvaVexView.
         */
        fun actionToTorvaVexView(param: TorvaVexRequestData) =
            RideNavigationDirections.actionToTorvaVexView(param)

    }

}
