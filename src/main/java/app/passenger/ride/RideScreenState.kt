/*
 * Lists the ride screen's possible states as singleton objects under a sealed class, so a when
 * over RideScreenState can cover all ten cases without an else branch.
 */
package app.passenger.ride

sealed class RideScreenState {

    object RideSearchingState : RideScreenState()

    object RideBookingState : RideScreenState()

    object RideCancelledState : RideScreenState()

    object RideDriverArrivedState : RideScreenState()

    object RideRatingState : RideScreenState()

    object RideInProgressState : RideScreenState()

    object RideCompletedState : RideScreenState()

    object RideDestinationState : RideScreenState()

    object RidePaymentState : RideScreenState()

    object RideIdleState : RideScreenState()
}
