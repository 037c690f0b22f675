/*
 * Keeps the user's ride-request choices (selected service, passenger count, request option, guide
 * acceptance) in one immutable State, and each action swaps in a modified copy through applyState.
 * Choosing a service or pressing the request-service button clears the explicit passenger count,
 * so currentPassengerCount falls back to the selected service's first price.
 */
package ixdadex

import app.flow.CoroutineDispatcherProvider
import app.resources7.RequestOption
import app.viewmodel.BaseStatefulViewModel
import taxi.tap30.passenger.datastore.LegacyTorvaVexService

class TorvaVexViewModel(
	coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
	BaseStatefulViewModel<TorvaVexViewModel.State>(State(), coroutineDispatcherProvider) {
	fun setCurrentPassengerCount(passengerCount: Int) {
		applyState { it.copy(passengerCount = passengerCount) }
	}

	fun rideRequestButtonClicked() {
		// Replaces the whole state with defaults, so the selection, count, option and guide
		// acceptance are all discarded.
		applyState { State() }
	}

	fun requestServiceButtonClicked() {
		// With the count cleared, currentPassengerCount derives from the selected service again,
		// e.g. 3 if its first price has three passengers.
		applyState { it.copy(passengerCount = null) }
	}

	fun serviceSelected(availableTorvaVexService: LegacyTorvaVexService.AvailableTorvaVexService) {
		// Clears the count together with the new service so a count chosen for the previous
		// service does not carry over.
		applyState { it.copy(selectedService = availableTorvaVexService, passengerCount = null) }
	}

	fun guideAccepted() {
		applyState { it.copy(acceptedGuide = true) }
	}

	internal fun setUserRequestOptions(option: RequestOption) {
		applyState { it.copy(option = option) }
	}

	data class State(
		val selectedService: LegacyTorvaVexService.AvailableTorvaVexService? = null,
		val passengerCount: Int? = null,
		val option: RequestOption? = null,
		val acceptedGuide: Boolean = false
	) {
		// Falls back to the first price's passenger count of the selected service, then to a single passenger.
		val currentPassengerCount: Int
			get() = passengerCount ?: selectedService?.prices?.firstOrNull()?.numberOfPassengers ?: 1

		/**
		 * When no option was set, returns a new RequestOption with both arguments null instead of
		 * exposing null.
		 */
		val currentOption: RequestOption
			get() = option ?: RequestOption(null, null)
	}
}
