/*
 * Referral texts for the passenger: title, message, image text, the message used when sharing, and
 * a flag for showing the referral in a notification.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ReferralDataDto(
    @SerializedName("passengerReferralTitle") val passengerReferralTitle: String,
    @SerializedName("passengerReferralMessage") val passengerReferralMessage: String,
    @SerializedName("passengerReferralImageText") val passengerReferralImageText: String,
    @SerializedName("passengerShareReferralMessage") val passengerShareReferralMessage: String,
    @SerializedName("passengerReferralShowInNotification") val passengerReferralShowInNotification: Boolean
)
