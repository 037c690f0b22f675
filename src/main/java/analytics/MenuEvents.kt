/*
 * Each event is built once as a top-level value and named in snake case after its property, e.g.
 * selectMenuGiftEvent is select_menu_gift.
 */
package analytics

import analytics2.AnalyticsEvent

// The side menu's item selections, one event each.
val selectMenuCreditEvent = AnalyticsEvent("select_menu_credit")
val selectMenuDriverReferralEvent = AnalyticsEvent("select_menu_driver_referral")
val selectMenuFavoriteListEvent = AnalyticsEvent("select_menu_favorite_list")
val selectMenuGiftEvent = AnalyticsEvent("select_menu_gift")
val selectMenuInboxEvent = AnalyticsEvent("select_menu_inbox")
val selectMenuPassengerReferralEvent = AnalyticsEvent("select_menu_passenger_referral")
val selectMenuProfileEvent = AnalyticsEvent("select_menu_profile")
val selectMenuRideHistoryEvent = AnalyticsEvent("select_menu_ride_history")
val selectMenuSafetyEvent = AnalyticsEvent("select_menu_safety")
val selectMenuSupportEvent = AnalyticsEvent("select_menu_support")
