/*
 * Gson models of the legacy ride preview: a ServiceCategoryInfoDto nests a list of PriceInfoDto
 * and an optional SuggestedPickupDto. The JSON key "numberOfcars" is matched exactly as spelled,
 * so changing its case breaks the mapping.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * One service category of the legacy ride preview with its prices per passenger count.
 */
data class ServiceCategoryInfoDto(
    @SerializedName("priceInfos") val priceInfos: List<PriceInfoDto>,
    @SerializedName("serviceCategoryType") val serviceCategoryType: String,
    @SerializedName("numberOfcars") val numberOfcars: Int?,
    @SerializedName("suggestedPickup") val suggestedPickup: SuggestedPickupDto?
)

/**
 * One price line for a category and passenger count; the text fields and suggestedPickupPrice are
 * declared nullable, while the amounts and flags are not.
 */
data class PriceInfoDto(
    @SerializedName("serviceCategoryType") val serviceCategoryType: String,
    @SerializedName("priceText") val priceText: String?,
    @SerializedName("price") val price: Long,
    @SerializedName("passengerShare") val passengerShare: Long,
    @SerializedName("passengerShareText") val passengerShareText: String?,
    @SerializedName("discountAmountText") val discountAmountText: String?,
    @SerializedName("additionalRequiredCredit") val additionalRequiredCredit: Long,
    @SerializedName("hasDiscount") val hasDiscount: Boolean,
    @SerializedName("numberOfPassengers") val numberOfPassengers: Int,
    @SerializedName("suggestedPickupPrice") val suggestedPickupPrice: Long?
)

/**
 * A suggested pickup: a nullable location, with the ETA improvement and walking distance as Int
 * values.
 */
data class SuggestedPickupDto(
    @SerializedName("location") val location: CoordinatesDto?,
    @SerializedName("etaImprovement") val etaImprovement: Int,
    @SerializedName("walkingDistance") val walkingDistance: Int
)
