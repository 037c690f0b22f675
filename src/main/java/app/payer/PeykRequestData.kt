/*
 * Holds the inputs of one Peyk ride request, including origin, destinations, payer, payment
 * method, waiting-time stepping and a loadable price share. Only hasReturn, payer and
 * paymentMethod are var, so those three can be reassigned on an existing instance without copy().
 */
package app.payer

import app.state.Resource
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.PaymentType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.home.newridepreview.PeykRideConfirmationViewModel.PayerAccessibility

/**
 * The origin may be null, and destinations may hold more than one stop.
 */
data class PeykRequestData(
    val origin: Place?,
    val destinations: List<Place>,
    var hasReturn: Boolean,
    var payer: Payer,
    val isOnlinePaymentAllowed: Boolean,
    val payerAccessibility: PayerAccessibility,
    val waitingTime: Int,
    val waitingTimeStep: Int,
    val canDecrease: Boolean,
    val canIncrease: Boolean,
    var paymentMethod: PaymentType,
    val description: String?,
    val priceShare: Resource<TorvaVexServicePrice>,
    val requestText: String?,
    val isMultiDestination: Boolean,
    val showHasReturn: Boolean,
    val insuranceNote: String?,
)
