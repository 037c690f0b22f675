/*
 * Turns the view model state and an origin point into the screen state to show, checking in order
 * for loading, a guide, passenger count, request options, a pickup suggestion and then the ride
 * request. A pickup suggestion pairs the selected service's first suggestion with the price that
 * matches the current passenger count. Origins that got a suggestion are kept in a set held by the
 * instance, so each origin gets one at most once per mapper.
 */
package app.torvavex.domain

import android.content.Context
import com.zalrerex.cartographer.LatLng
import ixdadex.TorvaVexState
import ixdadex.TorvaVexViewModel
import taxi.tap30.passenger.PickUpSuggestion
import taxi.tap30.passenger.datastore.LegacyTorvaVexService
import taxi.tap30.passenger.datastore.TorvaVexReceiverInfo
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.domain.entity.toLatLng
import app.resources7.RequestOption
import app.resources7.StringResources
import app.resources7.toNto
import app.util2.toPersianDigits
import hints.HintsDataStore

class TorvaVexStateMapper(
    private val hintsDataStore: HintsDataStore,
    private val context: Context,
) {
    /**
     * Grows only when a PickupSuggestion state is returned, and nothing here removes entries.
     */
    private val shownPickupOrigins = mutableSetOf<LatLng>()

    fun getDestination(
        torvaVexState: TorvaVexViewModel.State,
        lng: LatLng?,
    ): TorvaVexState {
        val passengerCount: Int = torvaVexState.currentPassengerCount
        val torvaVexRequestOption = torvaVexState.currentOption
        val selectedService = torvaVexState.selectedService

        // Null when lng is null, and this call only reads the shown set without adding to it.
        val pickupSuggestionState = lng?.let {
            getPickupSuggestionForRideRequest(torvaVexState, lng, passengerCount)
        }

        return if (selectedService == null || lng == null) {
            TorvaVexState.LoadingState
        } else if (!torvaVexState.acceptedGuide && hintsDataStore.isTorvaVexGuideAvailable(selectedService.key)) {
            TorvaVexState.Guide(
                guide = selectedService.guide,
            )
        } else {
            // Asks for a count only when prices cover at least two distinct counts and none is
            // chosen, so prices for 1 and 2 passengers with passengerCount null give
            // PassengerCount.
            if (selectedService
                    .prices
                    .distinctBy { it.numberOfPassengers }
                    .size >= 2 && torvaVexState.passengerCount == null
            ) {
                TorvaVexState.PassengerCount(
                    torvaVexServiceKey = selectedService.key,
                    pricingNto = selectedService.prices.map { it.toNto() },
                )
            } else {
                when {
                    // Request options are shown only while no option is chosen and the service
                    // defines one, and a TorvaVexReceiverInfo option gives IdleState.
                    torvaVexState.option == null && selectedService.requestOption != null -> {
                        when (val requestOption = selectedService.requestOption!!) {
                            is TorvaVexRequestDescription -> TorvaVexState.RequestOptions(
                                torvaVexRequestDescription = requestOption,
                                requestTitle = selectedService.requestTitle,
                            )

                            TorvaVexReceiverInfo -> TorvaVexState.IdleState
                        }
                    }

                    pickupSuggestionState != null -> {
                        // Recording the origin here makes the next call with the same lng skip the
                        // suggestion and go on to the ride request.
                        shownPickupOrigins.add(lng)
                        TorvaVexState.PickupSuggestion(
                            pickUpSuggestions = pickupSuggestionState
                        )
                    }

                    else -> buildCountedServiceState(
                        selectedService = selectedService,
                        currentPassengerCount = passengerCount,
                        currentOption = torvaVexRequestOption,
                    )!!
                }
            }
        }
    }

    private fun buildCountedServiceState(
        selectedService: LegacyTorvaVexService.AvailableTorvaVexService,
        currentPassengerCount: Int?,
        currentOption: RequestOption,
    ): TorvaVexState.RideRequest? {
        return currentPassengerCount?.let {
            TorvaVexState.RideRequest(
                selectedService,
                currentPassengerCount,
                currentOption,
            )
        }
    }

    fun getPickupSuggestionForRideRequest(
        torvaVexState: TorvaVexViewModel.State,
        origin: LatLng,
        currentPassengerCount: Int,
    ): PickUpSuggestion? {
        val selectedService = torvaVexState.selectedService ?: return null

        val pickupSuggestions = selectedService.pickupSuggestions
            ?: emptyList()

        // No suggestion is made when the service has no suggestions or this origin already had one
        // shown.
        if (pickupSuggestions.isEmpty() || shownPickupOrigins.contains(origin))
            return null

        // Only the first suggestion is used, and its prices are read at the index of the matching
        // service price, so both lists must list counts in the same order.
        val pickupSuggestion = pickupSuggestions.first()
        // If no price matches the count, the index is -1 and no suggestion is offered.
        val selectedPriceIndex =
            selectedService.prices.indexOfFirst { it.numberOfPassengers == currentPassengerCount }
        if (selectedPriceIndex == -1)
            return null
        val currentPrice = selectedService.prices[selectedPriceIndex]

        return PickUpSuggestion(
            oldLocation = origin,
            newLocation = pickupSuggestion.location.toLatLng(),
            oldPassengerShare = currentPrice.passengerShare,
            newPassengerShare = pickupSuggestion.prices[selectedPriceIndex].passengerShare,
            oldDiscount = currentPrice.discount,
            newDiscount = pickupSuggestion.prices[selectedPriceIndex].discount,
            passengerCount = currentPassengerCount,
            etaText = pickupSuggestion.eta?.toInt()?.let {
                // The ETA is cut to an Int and shown in Persian digits inside the localized text,
                // and a null ETA leaves etaText null.
                context.getString(StringResources.pickup_suggestion_text, it.toPersianDigits(false))
            },
        )
    }
}
