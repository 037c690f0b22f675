/*
 * Gson models of the signed-up loyalty club home: the passenger's status, the list of tiers, and
 * optional featured store items and banner. Loyalty.SignedUp carries the top-level model.
 */
package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName

data class LoyaltyHomeSuccess(
    @SerializedName("status") val status: LoyaltyStatus,
    @SerializedName("tiers") val tiers: List<Tier>,
    @SerializedName("featuredItems") val featuredItems: List<LoyaltyItemDetail>? = null,
    @SerializedName("banner") val banner: LoyaltyClubBanner? = null
) : LoyaltyHome()

/**
 * point and finishedRides are plain counts, and activeTierType is the tier the passenger is in
 * now. seasonChange is null unless the server sends one.
 */
data class LoyaltyStatus(
    @SerializedName("point") val point: Int,
    @SerializedName("finishedRides") val finishedRides: Int,
    @SerializedName("activeTierType") val activeTierType: TierType,
    @SerializedName("currentSeason") val currentSeason: SeasonInfo,
    @SerializedName("nextSeason") val nextSeason: SeasonInfo,
    @SerializedName("seasonChange") val seasonChange: SeasonChange? = null
) : java.io.Serializable

data class SeasonInfo(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String? = null
) : java.io.Serializable

/**
 * minNumOfRides and rideScoreCoefficient are whole numbers, and hints defaults to an empty list.
 */
data class Tier(
    @SerializedName("type") val type: TierType,
    @SerializedName("minNumOfRides") val minNumOfRides: Int,
    @SerializedName("rideScoreCoefficient") val rideScoreCoefficient: Int,
    @SerializedName("hints") val hints: List<String> = emptyList()
) : java.io.Serializable
