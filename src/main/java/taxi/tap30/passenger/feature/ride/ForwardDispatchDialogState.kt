package taxi.tap30.passenger.feature.ride

/**
 * Which forward-dispatch dialog the ride screen shows: the driver is still finishing a previous
 * ride and getting off, or is now coming for the passenger.
 */
enum class ForwardDispatchDialogState {
    NoForwardDispatch,
    GettingOff,
    ComingForYou
}
