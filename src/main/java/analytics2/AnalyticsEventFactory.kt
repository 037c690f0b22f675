/*
 * Fixed events are built once as shared values, while the functions build a new event on each
 * call, with its parameters in a hash map keyed by the names shown.
 */
package analytics2

import taxi.tap30.passenger.domain.entity.RideId

/**
 * Analytics events of the ride screens. The log* functions log the event they build.
 */
object AnalyticsEventFactory {
    val inRideSettingsButtonClicked = AnalyticsEvent("in_ride_settings_button_clicked")
    val inRideVoucherButtonClicked = AnalyticsEvent("in_ride_voucher_button_clicked")
    val cancelRideClickedEvent = AnalyticsEvent("cancel_ride_clicked")

    fun getInRideRideSafetyButtonClickedEvent() = AnalyticsEvent("in_ride_ride_safety_button_clicked")

    /**
     * A null userId becomes the string "null" in the parameters, since toString is called on the
     * nullable value.
     */
    fun logCancelRideConfirmationEvent(userId: Int?, rideId: RideId, reason: String) = log(
        AnalyticsEvent(
            "cancel_ride_confirmation",
            hashMapOf("userId" to userId.toString(), "rideId" to rideId.id, "reason" to reason)
        )
    )

    fun logCancelRideConfirmationClickedEvent(reason: String) =
        log(AnalyticsEvent("cancel_ride_confirmation_clicked", hashMapOf("reason" to reason)))

    /**
     * Returned unlogged, unlike the log functions.
     */
    fun urgentRequestEvent(userId: Int?, rideId: RideId, passengerShare: Long) = AnalyticsEvent(
        "urgent_request",
        hashMapOf("userId" to userId.toString(), "rideId" to rideId.id, "passengerShare" to passengerShare)
    )
}

val inRidePassengerReferralBottomSheetClickedEvent = AnalyticsEvent("in_ride_passenger_referral_bottom_sheet_clicked")

val inRideTipConfirmEvent = AnalyticsEvent("in_ride_tip_confirm")

val confirmTipNpsEvent = AnalyticsEvent("confirm_tip_nps")
