/*
 * Models the steps of a ride-request flow as one closed set of states: loading, idle, a pickup
 * suggestion, a guide, passenger-count choice with prices, request options with a title, and a
 * final ride request that bundles service, passenger count and request option.
 */
package ixdadex

import app.resources7.RequestOption
import taxi.tap30.passenger.PickUpSuggestion
import taxi.tap30.passenger.PricingNto
import taxi.tap30.passenger.datastore.LegacyTorvaVexService
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.datastore.TorvaVexServiceKey

/**
 * Sealed, so a `when` over these states can be exhaustive without an else branch.
 */
sealed class TorvaVexState {
	object LoadingState : TorvaVexState()

	data class PickupSuggestion(
		val pickUpSuggestions: PickUpSuggestion
	) : TorvaVexState()

	data class Guide(
		val guide: LegacyTorvaVexService.Guide
	) : TorvaVexState()

	object IdleState : TorvaVexState()

	/**
	 * Pairs the service key with its price list, from which a passenger count is picked.
	 */
	data class PassengerCount(
		val torvaVexServiceKey: TorvaVexServiceKey,
		val pricingNto: List<PricingNto>
	) : TorvaVexState()

	data class RequestOptions(
		val torvaVexRequestDescription: TorvaVexRequestDescription,
		val requestTitle: String
	) : TorvaVexState()

	data class RideRequest(
		val availableService: LegacyTorvaVexService.AvailableTorvaVexService,
		val passengerCount: Int,
		val requestOption: RequestOption
	) : TorvaVexState()
}
