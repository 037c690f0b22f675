package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * One service category of the legacy ride preview with its prices per passenger count.
 */
data class ServiceCategoryInfo(
    val priceInfos: List<PriceInfo>,
    val serviceCategoryType: String,
    val numberOfcars: Int?,
    val suggestedPickup: SuggestedPickup?
) : Serializable

data class PriceInfo(
    val serviceCategoryType: String,
    val priceText: String?,
    val price: Long,
    val passengerShare: Long,
    val passengerShareText: String?,
    val discountAmountText: String?,
    val additionalRequiredCredit: Long,
    val hasDiscount: Boolean,
    val numberOfPassengers: Int,
    val suggestedPickupPrice: Long?
) : Serializable

/**
 * A nearby pickup point that gets a driver sooner (etaImprovement) for a short walk.
 */
data class SuggestedPickup(
    val location: Coordinates?,
    val etaImprovement: Int,
    val walkingDistance: Int
) : Serializable
