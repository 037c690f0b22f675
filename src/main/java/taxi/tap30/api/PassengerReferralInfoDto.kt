/*
 * Referral info for the passenger: revenue texts, a menu title and whether the referral is
 * promoted.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PassengerReferralInfoDto(
    @SerializedName("referredRevenue") val referredRevenue: ReferrerRevenueDto,
    @SerializedName("referrerMenuTitle") val referrerMenuTitle: String,
    @SerializedName("isPromoted") val isPromoted: Boolean
)
