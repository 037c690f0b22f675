/*
 * Builds the parcel request form from the ride confirmation state, field for field.
 */
package mapper

import app.payer.PeykRequestData
import taxi.tap30.passenger.feature.home.newridepreview.PeykRideConfirmationViewModel

/** The parcel confirmation form of the confirmation state; the request title and insurance note come from the selected service. */
fun toRideRequestData(state: PeykRideConfirmationViewModel.State): PeykRequestData {
    // Null when no service is selected or the service lacks a config; requestText and
    // insuranceNote then become null.
    val serviceConfig = state.selectedTorvaVexService?.torvaVexService?.torvaVexServiceConfig
    // isMultiDestination holds only for two or more destinations, so 2 gives true and 1 gives
    // false; showHasReturn is always true here.
    return PeykRequestData(
        origin = state.origin,
        destinations = state.destinations,
        hasReturn = state.hasReturn,
        payer = state.payer,
        isOnlinePaymentAllowed = state.isOnlinePaymentAllowed,
        payerAccessibility = state.payerAccessibility,
        waitingTime = state.waitingTime,
        waitingTimeStep = state.waitingTimeStep,
        canDecrease = state.canDecreaseWaitingTime(),
        canIncrease = state.casIncreaseWaitingTime(),
        paymentMethod = state.paymentMethod,
        description = state.description,
        priceShare = state.price,
        requestText = serviceConfig?.requestTitle,
        isMultiDestination = state.destinations.size > 1,
        showHasReturn = true,
        insuranceNote = serviceConfig?.guide?.insuranceNote,
    )
}
