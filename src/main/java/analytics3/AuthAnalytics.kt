/*
 * Defines the analytics events sent during phone-number login and sign-up. Fixed events mark each
 * login step, and builder functions attach the user id and other params. The completion and
 * code-confirmation builders add a server-synced time and set webEngageTrack, while the login and
 * register builders set a metrixKey instead. JvmName exposes these members to Java as one
 * AuthAnalytics class.
 */
@file:JvmName("AuthAnalytics")

package analytics3

import analytics2.AnalyticsEvent
import app.api.errors.syncDeviceTimeWithServer
import app.api.errors.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

val changeDigitPhoneNumberEvent = AnalyticsEvent("login_number")
val confirmPhoneNumberEvent = AnalyticsEvent("login_number_confirm")
val changeRegisterCodeEvent = AnalyticsEvent("login_code")
val confirmRegisterCodeEvent = AnalyticsEvent("login_code_confirm")
val editPhoneNumberEvent = AnalyticsEvent("login_edit_number")
val clickResendRegisterCodeEvent = AnalyticsEvent("login_send_again")

val confirmUserSignUpEvent = AnalyticsEvent("signup_info_confirm")

/**
 * A null userId is sent as the string "not set", so the key is always present. The time is taken
 * when the event is built, not when it is sent.
 */
fun completeRegistrationEvent(userId: Int?, firstName: String, lastName: String) =
    AnalyticsEvent(
        key = "complete_registration",
        params = mutableMapOf(
            "userId" to (userId?.toString() ?: "not set"),
            "firstName" to firstName,
            "lastName" to lastName,
            "time" to (syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate())
        )
    ).apply { webEngageTrack = true }

val tacRulesReadEvent = AnalyticsEvent("signup_rules_read")

//Metrix Analytics
fun loginAnalyticsEvent(userId: Int) =
    AnalyticsEvent("login") { metrixKey = "abmgj"; params["userId"] = userId.toString() }

fun registerAnalyticsEvent(userId: Int) =
    AnalyticsEvent("register") { metrixKey = "zpfin"; params["userId"] = userId.toString() }

/**
 * The role is always "PASSENGER", and isRegistrationComplete stays a Boolean, while userId is a
 * string.
 */
fun confirmCodeEvent(userId: Int, isRegistrationComplete: Boolean) =
    AnalyticsEvent(
        key = "confirm_code",
        params = mutableMapOf(
            "userId" to userId.toString(),
            "role" to "PASSENGER",
            "isRegistrationComplete" to isRegistrationComplete,
            "time" to (syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate())
        )
    ).apply { webEngageTrack = true }
