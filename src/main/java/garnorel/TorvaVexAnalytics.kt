/*
 * Defines the analytics events for the ride preview, car category, prebook and intercity flows.
 * Fixed events are single shared instances on the object. Each factory function builds a new
 * AnalyticsEvent on every call, and the ones taking a userId also set webEngageTrack and add a
 * userId parameter.
 */
package garnorel

import analytics2.AnalyticsEvent

object TorvaVexAnalytics {
    val torvaVexSwipeUp = AnalyticsEvent("ride_preview_swipe_up")
    val torvaVexSwipeDown = AnalyticsEvent("ride_preview_swipe_down")
    val torvaVexClickUp = AnalyticsEvent("ride_preview_click_up")
    val torvaVexClickDown = AnalyticsEvent("ride_preview_click_down")
    val torvaVexCredit = AnalyticsEvent("ride_preview_credit")
    val torvaVexAddDestination = AnalyticsEvent("ride_preview_add_destination")
    val selectCarCategoryInfo = AnalyticsEvent("select_car_category_info")
    val confirmCarCategoryInfo = AnalyticsEvent("confirm_car_category_info")
    val prebookSelect = AnalyticsEvent("prebook_select")
    val prebookDatePicker = AnalyticsEvent("prebook_datepicker")
    val prebookTimePicker = AnalyticsEvent("prebook_timepicker")
    val prebookConfirm = AnalyticsEvent("prebook_confirm")
    val torvaVexTab = AnalyticsEvent("ride_preview_tab")

    /**
     * buttonAction is part of the event name, so each action string gives a separate event; for
     * example "confirm" gives cancellation_warning_confirm_ride. A null userId is recorded as the
     * text "not set".
     */
    fun cancellationWarningBottomSheetButtonEvent(userId: Int?, buttonAction: String): AnalyticsEvent {
        return AnalyticsEvent("cancellation_warning_${buttonAction}_ride").apply {
            webEngageTrack = true
            params["userId"] = "${userId ?: "not set"}"
        }
    }

    /**
     * The name combines service and buttonAction; for example service "intercity" and action
     * "retry" give intercity_gateway_error_retry.
     */
    fun gatewayErrorEvent(userId: Int?, service: String, buttonAction: String): AnalyticsEvent {
        return AnalyticsEvent("${service}_gateway_error_${buttonAction}").apply {
            webEngageTrack = true
            params["userId"] = "${userId ?: "not set"}"
        }
    }

    fun intercityCitySearchItemClickedEvent(userId: Int?): AnalyticsEvent {
        return AnalyticsEvent("intercity_destination_search_clicked").apply {
            webEngageTrack = true
            params["userId"] = "${userId ?: "not set"}"
        }
    }

    fun shahkarShownEvent(userId: Int?): AnalyticsEvent {
        return AnalyticsEvent("intercity_shahkar_shown").apply {
            webEngageTrack = true
            params["userId"] = "${userId ?: "not set"}"
        }
    }

    fun shahkarErrorDialogDismissedEvent(userId: Int?): AnalyticsEvent {
        return AnalyticsEvent("intercity_shahkar_error_dialog_dismissed").apply {
            webEngageTrack = true
            params["userId"] = "${userId ?: "not set"}"
        }
    }

    /**
     * Unlike the userId factories, these two pass their single value through the constructor map
     * and leave webEngageTrack unset.
     */
    fun selectCarCategory(category: String): AnalyticsEvent {
        return AnalyticsEvent("select_car_category", mutableMapOf("category_type" to category))
    }

    fun torvaVexSwipeHorizontal(tabName: String): AnalyticsEvent {
        return AnalyticsEvent("ride_preview_swipe_horizontal", mutableMapOf("tab_name" to tabName))
    }
}
