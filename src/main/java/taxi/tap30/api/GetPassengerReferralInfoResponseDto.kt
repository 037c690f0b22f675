/*
 * Wraps the passenger's referral info, sent under the key passengerAppInfo.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetPassengerReferralInfoResponseDto(
    @SerializedName("passengerAppInfo") val passengerAppInfo: PassengerReferralInfoDto
)
